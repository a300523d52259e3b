/*
 * Holds a fixed list of instructions in a suspend function that performs them through an
 * InstructionsApi.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionResponse

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.InstructionsApi
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionRequest

internal class SendInstructionsContinuation(
    private val instructions: List<Instruction>,
) : suspend (InstructionsApi) -> RestResponse<PerformInstructionResponse> {

    /**
     * The list captured at construction goes into a single PerformInstructionRequest, so all the
     * instructions travel in one call.
     */
    override suspend fun invoke(api: InstructionsApi): RestResponse<PerformInstructionResponse> =
        api.performInstruction(PerformInstructionRequest(instructions))
}
