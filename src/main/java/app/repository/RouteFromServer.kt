package app.repository

import app.network.RouteApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteRequest

/**
 * The points are sent unchanged and in the order given.
 */
suspend fun RouteApi.getRouteFromServer(points: List<LatLng>): Result<Route, String> =
    getRoute(GetRouteRequest(points))
