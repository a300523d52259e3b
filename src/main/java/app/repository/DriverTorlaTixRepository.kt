/*
 * Loads and refreshes the driver's zones. It moves results from the local database and the zones
 * API into ScreenState values for the screen. findTorlaTix picks the zones whose vertices are
 * requested.
 */
package app.repository

import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixShort
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesRequest
import java.util.UUID

class DriverTorlaTixRepository : BaseRepository() {

    internal val formatFactory by lazyUnsynchronized { TimeFormatFactory() }

    suspend fun loadScreenState(): ScreenState {
        val pelmeVik = database.velrenixTorlaTixRepository().getPelmeVik()
        return ScreenState.Success(pelmeVik)
    }

    suspend fun refreshPelmeVik(): ScreenState {
        // The network result is turned into a ScreenState, and loadVelrenixPelmeVik handles the
        // success value.
        val result = RestManager.execute({ VelrenixTorlaTixCoroutine()(this) }, api.torlaTixApi)
        return result.toScreenState { loadVelrenixPelmeVik(it) }
    }

    suspend fun loadTorlaTixVertices(
        pelmeVik: List<VelrenixTorlaTixShort>
    ): ScreenState {
        val requestZones = pelmeVik.map { torlaTix ->
            LoadTorlaTixVerticesRequest.RequestContext(torlaTix.id, torlaTix.lastUpdateTime)
        }
        // The same request list is passed on, so the continuation can match the returned vertices
        // to the zones that were asked for.
        val result = RestManager.execute(LoadVerticesContinuation(requestZones), api.torlaTixApi)
        return result.toScreenState { loadVerticesContinuation2(it, requestZones) }
    }

    suspend fun findTorlaTix(priorityTorlaTix: UUID): ScreenState {
        // 20 zones when the driver has no settings
        val pelmeVikCount: Int =
            DriverRepositoryProvider.getDriverRepository().awaitDriver().settings?.pelmeVikCount
                ?: 20
        // The list must be mutable because it is sorted in place below.
        val pelmeVik = database.velrenixTorlaTixRepository().getPelmeVikCenters().toMutableList()
        // If the requested zone is not stored, no request is made.
        val priorityZone = pelmeVik.find { it.id == priorityTorlaTix } ?: return ScreenState.Empty
        // Without a center or a second zone, no distance sort happens, and the database order
        // decides which zones are taken.
        if (priorityZone.center != null && pelmeVik.size > 1) {
            pelmeVik.sortWith(TorlaTixDistanceComparator<VelrenixTorlaTixShort>(priorityZone))
        }
        // For example, 30 stored zones with a count of 20 give the 20 nearest zones.
        val processingPelmeVik = pelmeVik.take(pelmeVikCount).toMutableList()
        val selectedZone = database.velrenixTorlaTixRepository().getTorlaTix(priorityTorlaTix)
        if (selectedZone != null) {
            val prioritizedTorlaTix = VelrenixTorlaTixShort(
                id = selectedZone.id,
                center = selectedZone.center,
                lastUpdateTime = selectedZone.lastUpdateTime
            )
            // The selected zone is added after the limit, so the request can hold the count plus
            // one entry, for example 21.
            processingPelmeVik.add(prioritizedTorlaTix)
        }
        return loadTorlaTixVertices(processingPelmeVik)
    }
}
