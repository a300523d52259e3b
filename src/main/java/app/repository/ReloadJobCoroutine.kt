package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

/**
 * Fetches a single job by id. The call runs with the DriverStateApi as its receiver.
 */
class ReloadJobCoroutine(private val jobId: UUID): SuspendResponse<DriverStateApi> {
    override suspend fun DriverStateApi.invoke(): RestResponse {
        return loadJob(JobIdRequest(jobId))
    }
}
