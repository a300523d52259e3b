/*
 * On a stop click, checks whether stop actions apply to that stop and, only if they do, opens a
 * StopActionsDialog. Its arguments carry the stop, its order type within the booking, the stop
 * count and one flag per action, each worked out from the booking and stop at that moment.
 */
package ui

import android.view.View
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.db.data.Stop
import app.di.ModuleHolder.getModule as dialogFactory
import jobdetails.alerts.JobDetailsFragment
import logging.Logger as AppLog
import app.core.showDialog
import app.jobdetails2.StopActionsState
import app.dialogs.StopActionsDialog

class StopActionsClickListener(
    private val fragment: JobDetailsFragment,
    private val stopState: StopActionsState
) : (View, Stop, Stop.OrderType) -> Unit {

    override fun invoke(v: View, stop: Stop, type: Stop.OrderType) {
        val booking = stopState.booking

        // Returns without showing anything when the stop offers no actions for this booking.
        if (!stop.isStopActionsAvailable(booking)) {
            return
        }
        dialogFactory()
        val dialog = StopActionsDialog()

        val bookingId = booking.id
        val stopId = stop.id

        // Every flag is computed here from the booking captured in stopState, so the dialog shows
        // those values as of the click. The chat-open flag is true only when the stop's contact
        // has chat settings, and a null contact or null settings give false. The passed type
        // parameter is not used, because the order type is recomputed from the booking.
        dialog.arguments = bundleOf(
            "ARG_BOOKING_ID" to bookingId,
            "ARG_STOPS_SIZE" to booking.stops.size,
            "ARG_STOP" to stop,
            "ARG_STOP_ORDER" to booking.getStopOrderType(stop),
            "ARG_EDIT_WAITING_TIME_AVAILABLE" to booking.isEditWaitingTimeAvailable(stop),
            "ARG_CALL_AVAILABLE" to stop.isCallAvailable(booking),
            "ARG_CHAT_AVAILABLE" to stop.isChatAvailable(booking),
            "ARG_CHAT_OPEN_AVAILABLE" to (stop.contact?.settings?.chat != null),
            "ARG_IS_DELIVERY" to booking.isDelivery(),
            "ARG_TAKE_DELIVERY_SIGNATURE_AVAILABLE" to stop.isTakeDeliverySignatureAvailable(booking),
            "ARG_EDIT_STOP_AVAILABLE" to stop.isEditAvailable(booking),
            "ARG_MOVE_UP_STOP_AVAILABLE" to stop.isMoveUpAvailable(booking),
            "ARG_STOP_MOVE_DOWN_AVAILABLE" to stop.isMoveDownAvailable(booking),
            "ARG_REMOVE_STOP_AVAILABLE" to stop.isRemoveStopAvailable(booking),
            "ARG_NAVIGATE_TO_AVAILABLE" to stop.isNavigateToAvailable(),
            "ARG_SHOW_ON_MAP_AVAILABLE" to stop.isShowOnMapAvailable()
        )
        AppLog.logPlain("Show StopActionsMenuDialog: bookingId = $bookingId, stopId = $stopId")

        fragment.showDialog(dialog)
    }
}
