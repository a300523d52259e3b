/*
 * Declares stability reporting endpoints as Retrofit suspend POSTs whose replies are typed
 * RestResponse<*>, so callers get no typed payload from any of them.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.stability.ReportDeviceErrorRequest
import com.telsaria.taxi.mobile.driver.network.pojo.stability.StabilityIssuesRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface StabilityApi {

    /**
     * pushStabilityData and confirmStabilityPush both send no body and differ only in path.
     */
    @POST("stability/push")
    suspend fun pushStabilityData(): RestResponse<*>

    @POST("stability/reportError")
    suspend fun reportDeviceError(@Body request: ReportDeviceErrorRequest): RestResponse<*>

    /**
     * Emergency and no-show reports both carry only a job id.
     */
    @POST("stability/emergency")
    suspend fun reportEmergency(@Body jobIdRequest: JobIdRequest): RestResponse<*>

    @POST("stability/issues")
    suspend fun reportIssues(@Body request: StabilityIssuesRequest): RestResponse<*>

    @POST("stability/noShow")
    suspend fun reportNoShow(@Body jobIdRequest: JobIdRequest): RestResponse<*>

    @POST("stability/push/confirm")
    suspend fun confirmStabilityPush(): RestResponse<*>
}
