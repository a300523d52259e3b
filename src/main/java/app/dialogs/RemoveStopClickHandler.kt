/*
 * On invoke, opens RemoveStopDialog for the stop of the stop-actions dialog, passing its booking
 * id, the stop and the stop order type.
 */
package app.dialogs

import androidx.core.os.bundleOf
import app.core.showDialog
import com.telsaria.taxi.mobile.driver.db.data.Stop
import logging.LogMasker

class RemoveStopClickHandler(private val stopDialog: StopActionsDialog) :
    Function0<Unit> by {
    LogMasker.logMasked("Click Remove", null)

    val bookingId = stopDialog.bookingId
    val stop = stopDialog.getStop()

    RemoveStopDialog()
        .apply {
            // The order type is read from ARG_STOP_ORDER but stored under ARG_STOP_ORDER_TYPE; a
            // missing or non-OrderType value makes the cast throw.
            arguments = bundleOf(
                "ARG_BOOKING_ID" to bookingId,
                "ARG_STOP" to stop,
                "ARG_STOP_ORDER_TYPE" to stopDialog.requireArguments()
                    .getSerializable("ARG_STOP_ORDER") as Stop.OrderType
            )
        }
        .also { dialog ->
            LogMasker.logMasked("create dialog: jobId = $bookingId, stopId = ${stop.id}", null)
            stopDialog.showDialog(dialog)
        }

}
