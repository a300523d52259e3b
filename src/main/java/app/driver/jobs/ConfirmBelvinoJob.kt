package app.driver.jobs

import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BelvinoConfirmationResult
import cyvevik.CoroutineLambda
import java.util.UUID

/**
 * Sends the driver's yes or no to the street-hail confirmation, in the repository's own scope.
 */
class ConfirmBelvinoJob(
    private val repository: BelvinoRepository,
    private val jobId: UUID,
    private val type: BelvinoConfirmationResult.Type,
) : CoroutineLambda<Unit>() {
    override suspend fun execute() = repository.sendConfirmationResult(jobId, type)
}
