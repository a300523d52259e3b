/*
 * Applies a job reloaded from the server to the local database, then clears the instructions that
 * are tied to it. If a booking with jobId exists, the response job is synced against it and
 * written back. Every out-booking instruction for the current driver whose booking id matches the
 * response job's id is then deleted.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.network.pojo.state.JobByIdResponse
import app.core.AppPrefs
import java.util.UUID

class ReloadJobInstructions(
    private val jobId: UUID,
    private val response: JobByIdResponse,
    private val repository: InstructionSyncRepository
) {
    suspend operator fun invoke(database: AppDatabase) {
        // With no local booking the update is skipped, but the instruction cleanup below still
        // runs.
        database.bookingDao().getBooking(jobId)
            ?.let { booking ->
                response
                    .job
                    .also { it.sync(booking) }
                    .let { database.bookingDao().update(it) }
            }
        // DRIVER_ID must be a non-blank UUID string in preferences. A missing or blank value makes
        // the !! throw, and a malformed one makes UUID.fromString throw.
        val instructions = database
            .instructionDao()
            .getInstructions(
                AppPrefs
                    .preferences
                    .getString("DRIVER_ID", null)
                    .takeUnless(String?::isNullOrBlank)
                    ?.let(UUID::fromString)!!
            )
            .filter { it.isOutBookingInstruction() && it.bookingId == response.job.id }
        instructions.forEach {
            with(repository) {
                AppContainer.getDatabase().instructionDao().deleteInstructions(it.id)
            }
        }
    }
}
