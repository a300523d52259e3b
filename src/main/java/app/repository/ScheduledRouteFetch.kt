package app.repository

import app.network.RouteApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteRequest

/**
 * Sends the waypoints, in the order given, as a single route request.
 */
suspend fun scheduledRouteFetch(api: RouteApi, waypoints: List<LatLng>): ResponseScheduledRoute {
    return api.getScheduledRoute(GetRouteRequest(waypoints))
}
