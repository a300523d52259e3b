/*
 * Gets empty-time data by passing fetchEmptyTime and the empty-time API to RestManager.execute,
 * then converts that result into a screen state with toScreenState.
 */
package app.driver.jobs

import app.network.api.EmptyTimeApi
import com.telsaria.taxi.mobile.driver.cylatra.network.CylatraApiManager
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.network.RestManager

/**
 * The api it casts comes from the BaseRepository superclass.
 */
class EmptyTimeRepository : BaseRepository() {

    /**
     * Unchecked cast: throws ClassCastException unless apiManager() returns a CylatraApiManager.
     */
    suspend fun getEmptyTime() = (api as CylatraApiManager).emptyTimeApi.let { emptyTimeApi ->
        RestManager.execute({ fetchEmptyTime() }, emptyTimeApi).toScreenState()
    }

}
