/*
 * Zero-argument action chosen by tag. Tag 0 returns the root view of a GetDriverStateFragment. Any
 * other tag handles Take Signature in a StopActionsDialog: it dismisses the dialog, then asks the
 * stop view model to show the signature screen for the booking, the stop id and the contact.
 */
package app.login

import app.dialogs.StopActionsDialog
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import logging.LogMasker

class TakeSignatureAction : Function0<Any?> {
    private val tag: Int
    private val owner: BaseLayoutFragment
    constructor(owner: BaseLayoutFragment, tag: Int) : super() {
        this.tag = tag
        this.owner = owner
    }
    override fun invoke(): Any? {
        when (this.tag) {
            // requireView throws if the fragment has no view, so this branch must run only while
            // the view exists.
            0 -> return (this.owner as  GetDriverStateFragment).requireView()
            else -> {
                val dialog = this.owner as StopActionsDialog
                LogMasker.logMasked("Click Take Signature", null, *arrayOf<Any>())
                // The dialog is dismissed first; if the stop has no contact, no signature
                // screen is shown.
                dialog.dismissDialog()
                val mainViewModel = dialog.stopViewModel
                val bookingId = dialog.bookingId
                // The booking and stop id are read after dismissal, so the dialog's fields must
                // stay readable once it is dismissed.
                val stopId = dialog.getStop().id
                val contact = dialog.getStop().contact ?: return Unit
                mainViewModel.showSignatureScreen(bookingId, stopId, contact, null)
                return Unit
            }
        }
    }
}
