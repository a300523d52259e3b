/*
 * Requests the quanetro readings for one job by wrapping its id in a JobIdRequest, and returns the
 * REST response as it comes back.
 */
package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.QuanetroResponse

suspend fun quanetroReadingsFetch(api: DriverStateApi, jobId: UUID): RestResponse<QuanetroResponse> {
    return api.getQuanetro(JobIdRequest(jobId))
}
