/*
 * Packs three unrelated callbacks into one Function1. Both the stored payload and the argument are
 * cast to the types the chosen branch expects, so a mismatch throws ClassCastException. Kind 0
 * returns a Boolean, and the other branches return Unit.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.stripe.android.paymentelement.embedded.manage.b_2
import app.dialogs.PaymentTypeDialog
import app.dialog3.BaseDialogFragment
import logging.Logger
import app.paymentstatus.PaymentStatus
import app.paymentstate.PaymentState

// Shared function body; kind selects the stop check, the payment status refresh or the dialog state handler.
class InstructionProcessingLambda(
    private val payload: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // True only when the instruction data is a DriverUpdatedStop for this stop's id with type
        // AT_STOP. Any other data gives false.
        0 -> {
            val stop = payload as Stop
            val instruction = value as Instruction
            val data = instruction.data
            data is DriverUpdatedStop &&
                data.stopId == stop.id &&
                data.type == DriverUpdatedStop.Type.AT_STOP
        }
        1 -> {
            val signalStatus = payload as b_2
            val externalResult = value as PaymentStatus
            val currentResult = signalStatus.d.statusMachine.value as? PaymentState.PaymentFinished
            // The safe cast gives null when the current state is not PaymentFinished. Otherwise
            // the state is replaced with a fresh PaymentFinished built from the external result
            // when both codes are equal.
            if (externalResult.code == currentResult?.status?.code) {
                signalStatus.d.update(PaymentState.PaymentFinished(externalResult, null, null))
            }
            Unit
        }
        else -> {
            val dialog: BaseDialogFragment = payload as PaymentTypeDialog
            val state = value as ScreenState
            Logger.Default.debug("State = $state")
            // Every state is logged, but only Success closes the dialog.
            if (state is ScreenState.Success<*>) {
                dialog.dismissDialog()
            }
            Unit
        }
    }
}
