/*
 * Inserts the held batch of messages through the entity DAO in a single call.
 */
package app.repository.context

class NewControllerMessageSaver(
    private val context: InstructionProcessor,
    private val messages: ArrayList<Any>,
) {
    suspend fun save() {
        context.db.entityDao().insertAll(messages)
    }
}
