/*
 * Asks the update API about a newer app build, sending the device id and build number from the
 * stored build info.
 */
package app.repository

import app.core.AppPrefs
import app.network.UpdateApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateRequest

internal class CheckUpdateContinuation {
    suspend fun invoke(api: UpdateApi): RestResponse<CheckUpdateResponse> {
        // Both values are read each time invoke runs, not when the object is built.
        val request = CheckUpdateRequest(AppPrefs.BuildInfo.deviceId, AppPrefs.BuildInfo.appBuildNumber)
        return api.checkUpdate(request)
    }
}
