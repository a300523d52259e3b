package app.dialogs;

public final class ChatVisibleArgReader implements kotlin.jvm.functions.Function0 {

    public final PassengerMenuDialog fragment;

    public ChatVisibleArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Reads the ARG_CHAT_VISIBLE flag. The key must match the key the flag was stored under.
        return fragment.d0().getBoolean("ARG_CHAT_VISIBLE");
    }

}
