/*
 * Response carrying the route as a polyline string, which may be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.route

data class GetRouteResponse(
    val polyline: String?
) {
    override fun toString(): String {
        return "GetRouteResponse(polyline=$polyline)"
    }

}
