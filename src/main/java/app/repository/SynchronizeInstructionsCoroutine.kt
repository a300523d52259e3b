package app.repository

import app.network.InstructionsApi

/**
 * Wraps getInstructions as a suspend function value; the result is passed on untyped.
 */
class SynchronizeInstructionsCoroutine : suspend (InstructionsApi) -> Any? {

    override suspend operator fun invoke(receiver: InstructionsApi): Any? {
        return receiver.getInstructions()
    }
}
