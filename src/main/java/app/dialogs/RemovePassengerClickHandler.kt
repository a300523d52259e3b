/*
 * On invoke, opens RemoveConfirmationDialog for the passenger dialog's booking id and passenger,
 * both read at click time.
 */
package app.dialogs

import androidx.core.os.bundleOf
import app.core.showDialog
import logging.LogMasker

class RemovePassengerClickHandler(private val passengerDialog: PassengerMenuDialog) :
    Function0<Unit> by {
    LogMasker.logMasked("Remove passenger item selected", null)
    val bookingId = passengerDialog.bookingId
    val passenger = passengerDialog.passenger
    passengerDialog.showDialog(RemoveConfirmationDialog().apply {
        // bundleOf throws IllegalArgumentException if the passenger's type cannot be stored in a
        // Bundle.
        arguments = bundleOf(
            "ARG_BOOKING_ID" to bookingId,
            "ARG_PASSENGER" to passenger
        )
    })
}
