/*
 * Calls the update API's checkUpdate with the device id and app build number read from
 * AppPrefs.BuildInfo.
 */
package app.repository

import app.core.AppPrefs
import app.network.UpdateApi
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateRequest

suspend fun UpdateApi.checkUpdatesResponse() = checkUpdate(CheckUpdateRequest(deviceId = AppPrefs.BuildInfo.deviceId, buildNumber = AppPrefs.BuildInfo.appBuildNumber))
