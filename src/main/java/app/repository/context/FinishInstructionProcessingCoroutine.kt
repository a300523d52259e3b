/*
 * Reports the processor's handled instructions by wrapping them in a HandledInstructionsRequest
 * and returning the markInstructionsHandled result.
 */
package app.repository.context

import app.network.InstructionsApi
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.HandledInstructionsRequest

class FinishInstructionProcessingCoroutine(private val processingContext: InstructionProcessor) {
    suspend operator fun invoke(client: InstructionsApi) =
        client.markInstructionsHandled(HandledInstructionsRequest(processingContext.handledInstructions))
}
