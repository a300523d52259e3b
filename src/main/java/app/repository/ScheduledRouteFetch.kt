/*
 * Asks the route API for a scheduled route through the given waypoints, sending the list as is in
 * one request and returning the REST response unchanged.
 */
package app.repository

import app.network.RouteApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteRequest
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse

suspend fun scheduledRouteFetch(api: RouteApi, waypoints: List<LatLng>): RestResponse<GetRouteResponse> {
    return api.getScheduledRoute(GetRouteRequest(waypoints))
}
