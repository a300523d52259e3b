/*
 * Declares route endpoints as Retrofit suspend POSTs that all return GetRouteResponse.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteRequest
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RouteApi {

    @POST("route")
    suspend fun getRoute(@Body getRouteRequest: GetRouteRequest): RestResponse<GetRouteResponse>

    @POST("route/scheduled")
    suspend fun getScheduledRoute(@Body getRouteRequest: GetRouteRequest): RestResponse<GetRouteResponse>

    /**
     * History is looked up by job id, while the live and scheduled route calls share
     * GetRouteRequest.
     */
    @POST("route/history")
    suspend fun getRouteHistory(@Body jobIdRequest: JobIdRequest): RestResponse<GetRouteResponse>
}
