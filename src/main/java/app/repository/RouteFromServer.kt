/*
 * Asks the route API for a route through the given points, wrapped in a single request, and
 * returns the raw REST response.
 */
package app.repository

import app.network.RouteApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteRequest
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse

suspend fun RouteApi.getRouteFromServer(points: List<LatLng>): RestResponse<GetRouteResponse> =
    getRoute(GetRouteRequest(points))
