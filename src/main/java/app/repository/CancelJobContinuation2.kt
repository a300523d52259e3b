/*
 * Wraps a scheduled job's id and, given the job API, sends it as a cancel request, returning the
 * server's reply.
 */
package app.repository

import app.network.ScheduledJobApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import java.util.UUID

internal class CancelJobContinuation2(val jobId: UUID?) {
    suspend fun invoke(api: ScheduledJobApi): RestResponse<ResultResponse> {
        val request = JobIdRequest(jobId)
        return api.cancelScheduledJob(request)
    }
}
