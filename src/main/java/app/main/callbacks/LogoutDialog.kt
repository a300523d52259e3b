/*
 * Builds a yes/no logout confirmation dialog whose message depends on whether a booking is active.
 * The booking check runs lazily on first read and its result is kept for the dialog's life.
 * Confirming hands control to PositiveClickListener, which reaches back into activityViewModel, so
 * that field is internal rather than private.
 */
package app.main.callbacks

import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel

open class LogoutDialog : MessageDialog() {
    internal val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    /**
     * Computed once and never refreshed; the cast throws if the lambda returns anything but a
     * Boolean.
     */
    private val isBookingActive by lazy { AnyBookingActiveLambda(this).invoke() as Boolean }

    final override fun getTitleText(): String {
        return getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.mainMenuFragment_logout)
    }

    final override fun getMessage(): CharSequence {
        return if (isBookingActive) getString(
            com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.logoutDialog_bookingIsActive
        ) else getString(
            com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.logoutDialog_noBooking
        )
    }

    final override fun getNegativeButtonText(): String {
        return getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.common_no)
    }

    final override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? {
        return app.main.callbacks.PositiveClickListener(this)
    }

    final override fun getPositiveButtonText(): String {
        return getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.common_yes)
    }

}
