package app.dialogs;

public final class CallVisibleArgReader implements kotlin.jvm.functions.Function0 {

    public final PassengerMenuDialog fragment;

    public CallVisibleArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Reads the ARG_CALL_VISIBLE flag. The key must match the key the flag was stored under.
        return fragment.d0().getBoolean("ARG_CALL_VISIBLE");
    }

}
