/*
 * Merges a successful vertices response into the stored zones for the requested zone ids. Each
 * matching zone gets the response's update time, captioned points and coordinates, then the whole
 * list is written back and returned as Success. If there are no vertices or no stored zones, it
 * returns Empty and writes nothing.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesResponse

suspend fun DriverTorlaTixRepository.loadVerticesContinuation2(
    success: ScreenState.Success<LoadTorlaTixVerticesResponse>,
    filteredZones: List<LoadTorlaTixVerticesRequest.RequestContext>
): ScreenState {
    val result = success.data
    val database = BaseRepository.database
    val ids = ArrayList(filteredZones.map { context -> context.zoneId.toString() })
    val zones = database.velrenixTorlaTixDao().updateTorlaTixList(ids)
    if (result.vertices.isEmpty() || zones.isEmpty()) return ScreenState.Empty
    // Response items whose zoneId matches no loaded zone are ignored.
    result.vertices.forEach { responseItem ->
        zones.find { it.id == responseItem.zoneId }?.let { zone ->
            zone.lastUpdateTime = responseItem.lastUpdateTime
            responseItem.points.forEach { driver ->
                driver.captionForSnippet = StringBuilder().apply {
                    append(driver.caption)
                    driver.date?.let {
                        append(" ")
                        append("(${formatFactory().format(it)})")
                    }
                }.toString()
            }
            zone.points = responseItem.points
            // Keep the stored vertices when the response brings none
            with(zone.vertices) {
                if (isNullOrEmpty().not() && responseItem.coordinates.isEmpty()) {
                    // This skips only the vertex assignment below; the update time and points set
                    // above still stand.
                    return@let
                }
            }
            zone.vertices = responseItem.coordinates
        }
    }
    // Zones with no matching response item are written back as loaded.
    database.velrenixTorlaTixDao().replaceList(zones)

    return ScreenState.Success(zones)
}
