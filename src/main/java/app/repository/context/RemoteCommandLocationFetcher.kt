/*
 * Returns whatever LocationLiveData.getCurrentLocation yields, from a suspending call.
 */
package app.repository.context

import app.location.LocationLiveData

class RemoteCommandLocationFetcher {
    suspend fun fetch() = LocationLiveData.getCurrentLocation()
}
