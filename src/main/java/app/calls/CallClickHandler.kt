package app.calls

import app.dialogs.PassengerMenuDialog
import logging.LogMasker

/**
 * Click on the passenger menu's call item; [kind] is the caller's case number (2 for the passenger
 * menu). The menu closes, and the telephony view model calls the passenger.
 */
class CallClickHandler(val dialog: PassengerMenuDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        LogMasker.logMasked("Call passenger item selected", null)
        dialog.dismissDialog()
        dialog.telephonyViewModel.callPassenger(dialog.bookingId, dialog.passenger)
    }
}
