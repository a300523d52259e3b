/*
 * Reads the ARG_CHAT_VISIBLE boolean from the passenger menu dialog's arguments on each call.
 */
package app.dialogs;

public final class ChatVisibleArgReader implements kotlin.jvm.functions.Function0<Boolean> {

    public final PassengerMenuDialog fragment;

    public ChatVisibleArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Boolean invoke() {
        // requireArguments throws if no arguments are set, and a missing key yields false.
        return fragment.requireArguments().getBoolean("ARG_CHAT_VISIBLE");
    }

}
