package app.repository.context

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import app.dialogs.PaymentTypeDialog
import app.dialog3.BaseDialogFragment
import logging.Logger

// Shared function body; kind selects the stop check or the dialog state handler. (Kind 1, the
// embedded payment element's status refresh, was a copy of Stripe SDK internals, which are not on
// the class path.)
class InstructionProcessingLambda(
    private val payload: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // kind 0: true only for an AT_STOP update whose stopId equals this stop's id. A payload of
        // the wrong type makes the cast throw.
        0 -> {
            val stop = payload as Stop
            val instruction = value as Instruction
            val data = instruction.data
            data is DriverUpdatedStop &&
                data.stopId == stop.id &&
                data.type == DriverUpdatedStop.Type.AT_STOP
        }
        else -> {
            // Every kind other than 0 lands here, so the payload must be a PaymentTypeDialog.
            val dialog: BaseDialogFragment = payload as PaymentTypeDialog
            val state = value as ScreenState
            Logger.Default.debug("State = $state")
            // Only Success closes the dialog; other states are just logged.
            if (state is ScreenState.Success<*>) {
                dialog.dismissDialog()
            }
            Unit
        }
    }
}
