/*
 * Merges the heat zone list from a successful server response into the local zone table and
 * reports what is stored. An empty server list clears the table and gives Empty. Otherwise each
 * zone gets its distance from the current location and takes over locally kept fields from the
 * stored zone with the same id. The whole list then replaces the table.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadPelmeVikResponse
import app.location.LocationLiveData
import app.common.haversineDistance
import app.repository.DriverTorlaTixRepository as VelrenixTorlaTixRepository

suspend fun VelrenixTorlaTixRepository.loadVelrenixPelmeVik(
    success: ScreenState.Success<LoadPelmeVikResponse>
): ScreenState {
    val torlaTixDao = AppContainer.get().velrenixTorlaTixDao()
    val serverZones = success.data.zones
    if (serverZones.isEmpty()) {
        torlaTixDao.clearPelmeVik()
        return ScreenState.Empty
    } else {
        val roomPelmeVik = torlaTixDao.getPelmeVik()
        // Location may be null; then, as when a zone has no center, that zone's distance is left
        // unchanged.
        val currentLocation = LocationLiveData.instance.getCurrentLocation()
        serverZones.forEach { serverTorlaTix ->
            val center = serverTorlaTix.center
            if (center != null && currentLocation != null) {
                // Distance in kilometres
                serverTorlaTix.distance = haversineDistance(
                    center.latitude,
                    center.longitude,
                    currentLocation.latitude,
                    currentLocation.longitude
                ) / 1000
            }
            if (roomPelmeVik.isNotEmpty()) {
                // Stored values overwrite the server's, so favourite, update time, vertices and
                // points kept locally survive a reload.
                roomPelmeVik.firstOrNull { it.id == serverTorlaTix.id }
                    ?.let { roomTorlaTix ->
                        serverTorlaTix.favourite = roomTorlaTix.favourite
                        serverTorlaTix.lastUpdateTime = roomTorlaTix.lastUpdateTime
                        serverTorlaTix.vertices = roomTorlaTix.vertices
                        serverTorlaTix.points = roomTorlaTix.points
                    }
            }
        }
        torlaTixDao.replaceList(serverZones)
    }
    // The table is read again so the result reflects exactly what replaceList stored.
    val pelmeVik = torlaTixDao.getPelmeVik()
    return if (pelmeVik.isEmpty()) {
        ScreenState.Empty
    } else {
        ScreenState.Success(pelmeVik)
    }
}
