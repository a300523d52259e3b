package app.dialogs;

public final class CallAvailableArgReader implements kotlin.jvm.functions.Function0 {

    public final PassengerMenuDialog fragment;

    public CallAvailableArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Reads the ARG_CALL_AVAILABLE flag. The key must match the key the flag was stored under.
        return fragment.d0().getBoolean("ARG_CALL_AVAILABLE");
    }

}
