/*
 * Reads the ARG_IS_DELIVERY boolean from the passenger menu dialog's arguments on each call.
 */
package app.dialogs;

public final class IsDeliveryArgReader implements kotlin.jvm.functions.Function0<Boolean> {

    public final PassengerMenuDialog fragment;

    public IsDeliveryArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Boolean invoke() {
        // requireArguments throws if no arguments are set, and a missing key yields false.
        return fragment.requireArguments().getBoolean("ARG_IS_DELIVERY");
    }

}
