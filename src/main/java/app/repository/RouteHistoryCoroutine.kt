package app.repository

import app.network.RouteApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

/**
 * Fetches the route history of one job, with RouteApi as the receiver.
 */
class RouteHistoryCoroutine(private val jobId: UUID): SuspendResponse<RouteApi> {

    override suspend fun RouteApi.invoke(): RestResponse = getRouteHistory(JobIdRequest(jobId))
}
