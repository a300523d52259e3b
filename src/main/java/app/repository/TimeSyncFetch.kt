package app.repository

import app.network.SystemTimeApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.SyncTimeResponse

/**
 * Fetches the server system time from the API and returns the REST response without any handling.
 */
suspend fun timeSyncFetch(api: SystemTimeApi): RestResponse<SyncTimeResponse> {
    return api.getSystemTime()
}
