/*
 * Wraps a job load as a suspend function over DriverStateApi; invoking it requests the job for the
 * held jobId and returns the response unchanged.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.state.JobByIdResponse

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

class ReloadJobCoroutine(private val jobId: UUID): suspend (DriverStateApi) -> RestResponse<JobByIdResponse> {
    override suspend fun invoke(api: DriverStateApi): RestResponse<JobByIdResponse> {
        return api.loadJob(JobIdRequest(jobId))
    }
}
