/*
 * A click handler that opens the passenger menu dialog for one passenger of a loaded booking. It
 * packs the ids, the booking status and a set of flags into the dialog arguments. The flags say
 * which actions are available now and which menu entries are shown.
 */
package jobdetails.alerts

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialogs.PassengerMenuDialog
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingDetailsState

public class PassengerDialogHandler(public val host: JobDetailsFragment, public val viewModel: BookingDetailsState) : Function2<View?, Passenger, Unit> {
    public override fun invoke(view: View?, passenger: Passenger) {
        // Any state other than Loaded makes this cast throw.
        val booking = (viewModel as BookingDetailsState.Loaded).booking
        val passengerMenuDialog = PassengerMenuDialog()
        // The last drop-off stop is used. If the booking has none, ARG_STOP_ID is null.
        val lastStop = booking.stops.lastOrNull { it.isDropOff }
        // Availability of call and chat depends on the booking date, asap flag, status and
        // history. Visibility depends on the passenger's settings and on whether job details may
        // be edited. Edit and remove need both the booking check and the passenger check.
        passengerMenuDialog.arguments = bundleOf(
            "ARG_BOOKING_ID" to booking.id,
            "ARG_PASSENGER" to passenger,
            "ARG_BOOKING_STATUS" to booking.status,
            "ARG_CALL_AVAILABLE" to passenger.isCallAvailable(
                booking.date,
                booking.asap,
                booking.status,
                booking.executionHistory
            ),
            "ARG_CHAT_AVAILABLE" to passenger.isChatAvailable(
                booking.date,
                booking.asap,
                booking.status,
                booking.executionHistory
            ),
            "ARG_TAKE_SIGNATURE_AVAILABLE" to passenger.isTakePassengerSignatureAvailable(booking),
            "ARG_STOP_ID" to lastStop?.id,
            "ARG_CALL_VISIBLE" to (passenger.settings.call != null),
            "ARG_CHAT_VISIBLE" to (passenger.settings.chat != null),
            "ARG_BOARD_VISIBLE" to passenger.isMeetingBoardAvailable(),
            "ARG_EDIT_VISIBLE" to (booking.isEditJobDetailsAvailable() && passenger.isEditAvailable()),
            "ARG_REMOVE_VISIBLE" to (booking.isEditJobDetailsAvailable() && passenger.isRemoveAvailable()),
            "ARG_TAKE_SIGNATURE_VISIBLE" to booking.isEditJobDetailsAvailable(),
            "ARG_IS_DELIVERY" to booking.isDelivery()
        )
        host.showDialog(passengerMenuDialog)
    }
}
