/*
 * Zero-argument action whose behaviour is chosen by the tag given at construction. Tag 0 builds a
 * ProviderViewModelFactory for a TripFragment owner. Any other tag calls the passenger of the stop
 * shown in a StopActionsDialog, using that dialog's booking id and the stop's contact.
 */
package app.login

import app.common.ProviderViewModelFactory
import app.dialogs.StopActionsDialog
import app.lambda.ValueSupplier
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import logging.LogMasker

class CallClientAction : Function0<Any?> {
    private val tag: Int
    private val owner: BaseLayoutFragment
    constructor(owner: BaseLayoutFragment, tag: Int) : super() {
        this.tag = tag
        this.owner = owner
    }
    override fun invoke(): Any? {
        // The owner must be the type that the tag expects, or the cast throws a
        // ClassCastException.
        when (this.tag) {
            // TripFragment casts this result to ViewModelProvider.Factory when it builds its view
            // model.
            0 -> return ProviderViewModelFactory(ValueSupplier(this.owner as TripFragment, 2))
            else -> {
                val dialog = this.owner as StopActionsDialog

                LogMasker.logMasked("Click Call to client", null, *arrayOf<Any>())
                val telephonyViewModel = dialog.telephonyViewModel
                val bookingId = dialog.bookingId
                val contact = dialog.getStop().contact
                telephonyViewModel.callPassenger(bookingId, contact!!)
                return Unit
            }
        }
    }
}
