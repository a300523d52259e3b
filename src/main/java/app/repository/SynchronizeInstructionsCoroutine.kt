/*
 * Suspend function value that loads the instruction list from an InstructionsApi and returns the
 * raw REST response to the caller.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.instruction.LoadInstructionListResponse

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.InstructionsApi

class SynchronizeInstructionsCoroutine : suspend (InstructionsApi) -> RestResponse<LoadInstructionListResponse> {

    override suspend operator fun invoke(receiver: InstructionsApi): RestResponse<LoadInstructionListResponse> {
        return receiver.getInstructions()
    }
}
