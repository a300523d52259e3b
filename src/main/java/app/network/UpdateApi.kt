/*
 * Declares update endpoints: three reply with a parsed RestResponse, and two return the update
 * bytes as a raw ResponseBody.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.ApplicationUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateRequest
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateDeviceRequest
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface UpdateApi {

    @POST("update/check")
    suspend fun checkUpdate(@Body request: CheckUpdateRequest): RestResponse<CheckUpdateResponse>

    /**
     * updateDevice and getApplicationUpdate take the same UpdateDeviceRequest body, but only
     * getApplicationUpdate declares a typed payload.
     */
    @POST("update/updateDevice")
    suspend fun updateDevice(@Body request: UpdateDeviceRequest): RestResponse<*>

    @POST("update/application")
    suspend fun getApplicationUpdate(@Body deviceRequest: UpdateDeviceRequest): RestResponse<ApplicationUpdateResponse>

    @POST("update/preload")
    @Streaming
    suspend fun preloadUpdate(@Body request: UpdateRequest): ResponseBody

    @POST("update/load")
    @Streaming
    suspend fun loadUpdate(@Body request: UpdateRequest): ResponseBody
}
