/*
 * Serves as the passenger-list action callback for a loaded booking and opens a
 * PassengerMenuDialog for the chosen passenger. JobDetailsCallback creates it with the bottom
 * sheet and the current UiState. When it is invoked with the clicked View and a Passenger, it
 * bundles the booking id, status, last stop id and delivery flag with fixed visibility flags, then
 * shows the dialog from the sheet.
 */
package app.bookingdetails

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialogs.PassengerMenuDialog
import app.jobhistory.JobHistoryDetailsViewModel
import com.telsaria.taxi.mobile.driver.db.data.Passenger

class BookingArgsBuilder(
    private val screen: BookingDetailsBottomSheet,
    private val booking: JobHistoryDetailsViewModel.UiState
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a View and p2 must be a Passenger, or the casts throw; the view is not used
        // after the cast.
        val view: View = p1 as View
        val passenger: Passenger = p2 as Passenger
        screen.showDialog(
            PassengerMenuDialog().apply {
                // Of the visibility flags only ARG_CHAT_VISIBLE is true, so the menu offers chat
                // but not call, board, edit, remove or signature.
                arguments = bundleOf(
                    "ARG_BOOKING_ID" to booking.bookingId,
                    "ARG_PASSENGER" to passenger,
                    "ARG_BOOKING_STATUS" to booking.bookingStatus,
                    "ARG_CHAT_AVAILABLE" to false,
                    "ARG_TAKE_SIGNATURE_VISIBLE" to false,
                    "ARG_STOP_ID" to booking.lastStopId,
                    "ARG_CALL_VISIBLE" to false,
                    "ARG_CHAT_VISIBLE" to true,
                    "ARG_BOARD_VISIBLE" to false,
                    "ARG_EDIT_VISIBLE" to false,
                    "ARG_REMOVE_VISIBLE" to false,
                    "ARG_TAKE_SIGNATURE_VISIBLE" to false,
                    "ARG_IS_DELIVERY" to booking.isDelivery
                )
            }
        )
    }
}
