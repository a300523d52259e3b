package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

/**
 * Fetches the waiting-time charge for one job. The request is built fresh on each invocation.
 */
class WaitingChargeCoroutine(private val jobId: UUID): SuspendResponse<DriverStateApi> {
    override suspend fun DriverStateApi.invoke() : RestResponse  {
        return getWaitingTimeCharge(JobIdRequest(jobId))
    }
}
