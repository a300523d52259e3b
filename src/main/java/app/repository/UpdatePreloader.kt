/*
 * Asks the login service to preload an update for this device: on the IO dispatcher it builds an
 * UpdateRequest from the stored device id and the caller's version code, then returns the
 * service's reply.
 */
package app.repository

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateRequest
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import providers.AppContext

internal class UpdatePreloader(
    private val repository: UpdateRepository
) {
    suspend fun preload(clientVersionCode: Long) = withContext(Dispatchers.IO) {
        val updateRequest = UpdateRequest(
            AppPrefs.BuildInfo.deviceId,
            clientVersionCode
        )
        AppContext.getInstance().apiService.getLoginService().preloadUpdate(updateRequest)
    }
}
