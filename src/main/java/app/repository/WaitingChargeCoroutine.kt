/*
 * Holds a job id and, when invoked with a DriverStateApi, requests that job's waiting time charge
 * in a JobIdRequest, returning the RestResponse as received.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.state.WaitingTimeChargeResponse

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

class WaitingChargeCoroutine(private val jobId: UUID): suspend (DriverStateApi) -> RestResponse<WaitingTimeChargeResponse> {
    override suspend fun invoke(api: DriverStateApi): RestResponse<WaitingTimeChargeResponse> {
        return api.getWaitingTimeCharge(JobIdRequest(jobId))
    }
}
