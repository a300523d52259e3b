/*
 * On invoke, opens WaitingTimeDialogFragment for the current stop, passing only the booking id and
 * the stop id.
 */
package app.dialogs

import android.os.Bundle
import app.core.showDialog
import logging.LogMasker

class WaitingTimeClickHandler(private val stopDialog: StopActionsDialog) :
    Function0<Unit> by {
    LogMasker.logMasked("Click Waiting Time", null)

    val bookingId = stopDialog.bookingId
    /**
     * The stop id is read when the click happens, so it follows whatever getStop returns at that
     * moment.
     */
    val stopId = stopDialog.getStop().id

    WaitingTimeDialogFragment()
        .apply {
            arguments = Bundle().apply {
                putSerializable("ARG_BOOKING_ID", bookingId)
                putSerializable("ARG_STOP_ID", stopId)
            }
        }.also {
            stopDialog.showDialog(it)
        }
}
