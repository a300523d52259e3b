/*
 * Fetches the update response body for a version code through the login service, sending the
 * stored device id with it.
 */
package app.repository

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateRequest
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import providers.AppContext

class UpdateLoadCoroutine(
    private val repository: UpdateRepository
) {
    suspend operator fun invoke(versionCode: Long): ResponseBody {
        // Runs on the IO dispatcher, so a caller on the main thread is not blocked.
        return withContext(Dispatchers.IO) {
            AppContext.getInstance().apiService.getLoginService()
                .loadUpdate(UpdateRequest(AppPrefs.BuildInfo.deviceId, versionCode))
        }
    }
}
