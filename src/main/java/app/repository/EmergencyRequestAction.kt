package app.repository

import app.network.StabilityApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

/**
 * Only the job id is kept; the API is supplied on each call.
 */
class EmergencyRequestAction(
    private val jobId: UUID?
) {
    /**
     * Sends an emergency request for the job
     * @param api Driver stability API instance
     */
    suspend operator fun invoke(api: StabilityApi) =
        api.reportEmergency(JobIdRequest(jobId))
}
