/*
 * Opens an AddStopDialog for the booking held in stopState when the button is clicked, logging the
 * booking ID just before showing it.
 */
package ui

import android.os.Bundle
import android.view.View
import app.di.ModuleHolder.getModule as dialogFactory
import jobdetails.alerts.JobDetailsFragment
import logging.Logger as AppLog
import app.core.showDialog
import app.jobdetails2.StopActionsState
import app.dialogs.AddStopDialog

class SelectStopTypeClickListener(
    private val fragment: JobDetailsFragment,
    private val stopState: StopActionsState
) : (View) -> Unit {

    override fun invoke(button: View) {
        val booking = stopState.booking
        val bookingId = booking.id
        val isDelivery = stopState.isDelivery

        val showWaitAndReturn = booking.showWaitAndReturn()
        dialogFactory()
        val dialog = AddStopDialog()

        // Both the intermediate and drop-off flags take isDelivery, so they are always on or off
        // together. Wait-and-return visibility comes from the booking instead.
        dialog.arguments = Bundle().apply {
            putSerializable("ARG_BOOKING_ID", bookingId)
            putBoolean("ARG_SHOW_INTERMEDIATE", isDelivery)
            putBoolean("ARG_SHOW_DROP_OFF", isDelivery)
            putBoolean("ARG_SHOW_WAIT_AND_RETURN", showWaitAndReturn)
        }
        AppLog.logPlain("Show SelectStopTypeDialog: bookingId = $bookingId")

        fragment.showDialog(dialog)
    }
}
