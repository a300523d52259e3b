/*
 * Sorts local instructions by the server's verdict for each one. Each result is matched by id to a
 * local instruction and added to processed for OK, unknown for RESEND or rejected for FAILED. The
 * caller's lists are filled in place, and the success value is returned as given.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionResponse
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionResponse.InstructionProcessedResult.ResultStatus

fun sendInstructionsContinuation3(
    success: ScreenState.Success<*>,
    localInstructions: List<Instruction>,
    processed: MutableList<Instruction>,
    unknown: MutableList<Instruction>,
    rejected: MutableList<Instruction>
): ScreenState.Success<*> {
    val response = success.data as PerformInstructionResponse
    response.result.forEach { result ->
        val localInstruction = localInstructions.first { it.id == result.id }
        when (result.status) {
            ResultStatus.OK -> {
                processed.add(localInstruction)
            }
            ResultStatus.RESEND -> {
                unknown.add(localInstruction)
            }
            ResultStatus.FAILED -> {
                rejected.add(localInstruction)
            }
        }
    }
    return success
}
