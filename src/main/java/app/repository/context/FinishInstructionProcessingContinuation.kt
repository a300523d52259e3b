/*
 * Resumes instruction processing by returning whatever the processor's flushPending call yields.
 */
package app.repository.context

class FinishInstructionProcessingContinuation(private val context: InstructionProcessor) {
    suspend fun invokeSuspend(lastResult: Any?): Any? = context.flushPending()
}
