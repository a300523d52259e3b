/*
 * Reports whether any booking is active by reading the IS_ANY_BOOKING_ACTIVE flag from the logout
 * dialog's arguments, with false when the key is absent.
 */
package app.main.callbacks;

import kotlin.jvm.functions.Function0;

public final class AnyBookingActiveLambda implements Function0 {

    public final LogoutDialog logoutDialog;

    public AnyBookingActiveLambda(LogoutDialog logoutDialog) {
        this.logoutDialog = logoutDialog;
    }

    @Override
    public final Object invoke() {
        // requireArguments throws IllegalStateException if the dialog has no arguments bundle.
        return Boolean.valueOf(this.logoutDialog.requireArguments().getBoolean("IS_ANY_BOOKING_ACTIVE", false));
    }
}
