/*
 * Centres the map on the current location and turns on location following. If no location is
 * returned, it shows a position-unavailable message instead.
 */
package app.map

import app.common.showMessageRes
import app.common.toLatLng
import app.location.LocationLiveData
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class SetMyLocationCoroutine(val fragment: AbstractMapFragment) {
    suspend fun run() {
        LocationLiveData.instance.getCurrentLocationSafely()?.let { location ->
            if (fragment.useHighZoom) {
                // A bearing of exactly 0 is treated as unknown, so the current camera bearing is
                // kept, or 0 when there is no map.
                val bearing = if (location.bearing == 0f) {
                    fragment.googleMap?.cameraPosition?.bearing ?: 0f
                } else {
                    location.bearing
                }
                val target = fragment.offsetTarget(location.toLatLng(), bearing)
                ComponentHolder.component.defaultAccessor()
                fragment.moveCameraWithDefaults(target, newBearing = bearing)
            } else {
                fragment.moveCameraWithDefaults(location.toLatLng())
            }
            fragment.setFollowingLocation(true)
        } ?: showMessageRes(R.string.mapFragment_myPositionUnavailableMsg, fragment)
    }
}
