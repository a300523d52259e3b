/*
 * Reads the ARG_CALL_AVAILABLE boolean from the passenger menu dialog's arguments on each call.
 */
package app.dialogs;

public final class CallAvailableArgReader implements kotlin.jvm.functions.Function0<Boolean> {

    public final PassengerMenuDialog fragment;

    public CallAvailableArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Boolean invoke() {
        // requireArguments throws if no arguments are set, and a missing key yields false.
        return fragment.requireArguments().getBoolean("ARG_CALL_AVAILABLE");
    }

}
