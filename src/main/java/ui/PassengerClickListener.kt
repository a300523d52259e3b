/*
 * Opens an EditPassengerDialog on click, passing the booking's ID and a null passenger as the
 * dialog arguments.
 */
package ui

import android.view.View
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingDetailsState
import app.di.ModuleHolder.getModule as dialogFactory
import jobdetails.alerts.JobDetailsFragment
import app.core.showDialog
import app.dialogs.EditPassengerDialog

class PassengerClickListener(
    private val fragment: JobDetailsFragment,
    private val passengerState: BookingDetailsState
) : (View) -> Unit {

    override fun invoke(v: View) {
        // The cast runs at click time, so a state other than Loaded throws only when the view is
        // clicked, not when the listener is built.
        val loadedState = passengerState as BookingDetailsState.Loaded
        val bId = loadedState.booking.id
        dialogFactory()
        val dialog = EditPassengerDialog()
        dialog.arguments = bundleOf("ARG_BOOKING_ID" to bId, "ARG_PASSENGER" to null)
        fragment.showDialog(dialog)
    }
}
