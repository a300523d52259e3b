package app.repository

import app.network.ScheduledJobApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

internal class CancelJobContinuation2(val jobId: UUID) {
    suspend fun invoke(api: ScheduledJobApi): Any {
        // The scheduled job is identified only by its id in the request.
        val request = JobIdRequest(jobId)
        return api.cancelScheduledJob(request)
    }
}
