/*
 * Holds a job id and, when invoked with a RouteApi, requests that job's route history, returning
 * the RestResponse as received.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse

import app.network.RouteApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

class RouteHistoryCoroutine(private val jobId: UUID): suspend (RouteApi) -> RestResponse<GetRouteResponse> {

    override suspend fun invoke(api: RouteApi): RestResponse<GetRouteResponse> = api.getRouteHistory(JobIdRequest(jobId))
}
