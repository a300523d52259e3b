package app.dialogs;

public final class IsDeliveryArgReader implements kotlin.jvm.functions.Function0 {

    public final PassengerMenuDialog fragment;

    public IsDeliveryArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Reads the ARG_IS_DELIVERY flag. The key must match the key the flag was stored under.
        return fragment.d0().getBoolean("ARG_IS_DELIVERY");
    }

}
