package app.driver.jobs

import app.network.api.EmptyTimeApi
import app.network.cylatra.CylatraApiManager
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.network.RestManager

class EmptyTimeRepository : BaseRepository() {

    /**
     * Unchecked cast: throws ClassCastException unless apiManager() returns a CylatraApiManager.
     */
    suspend fun getEmptyTime() = (apiManager() as CylatraApiManager).emptyTimeApi.let { emptyTimeApi ->
        handleResponse(RestManager.call({ api: EmptyTimeApi -> api.fetchEmptyTime() }, emptyTimeApi))
    }

}
