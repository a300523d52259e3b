/*
 * Runs each queued job in the processor's pendingJobs against the given database, in list order.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase

class PendingTransactionCommitter(
    private val context: InstructionProcessor,
) {
    suspend fun commit(db: AppDatabase) {
        context.pendingJobs.forEach { it(db) }
    }
}
