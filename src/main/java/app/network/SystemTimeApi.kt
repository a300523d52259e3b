/*
 * Declares the single server-time endpoint, a Retrofit GET with no body that returns a
 * SyncTimeResponse.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.SyncTimeResponse
import retrofit2.http.GET

interface SystemTimeApi {

    @GET("system/time")
    suspend fun getSystemTime(): RestResponse<SyncTimeResponse>
}
