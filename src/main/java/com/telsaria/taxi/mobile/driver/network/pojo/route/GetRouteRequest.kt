/*
 * Request carrying the LatLng points a route is asked for.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.route

import com.google.android.gms.maps.model.LatLng

data class GetRouteRequest(
    val points: List<LatLng>
) {
    /**
     * Prints each point in list order through LatLng's own toString.
     */
    override fun toString(): String {
        return "GetRouteRequest(points=$points)"
    }

}
