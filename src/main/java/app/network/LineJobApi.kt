/*
 * Retrofit declarations for line jobs: loading the available services and creating a line job,
 * both as suspending POSTs. Creation returns a generic ResultResponse inside RestResponse rather
 * than a type specific to line jobs.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.CreateLineJobRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.LoadLineJobAvailableServicesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.LoadLineJobAvailableServicesResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LineJobApi {

    @POST("lineJob/services")
    suspend fun getLineJobServices(
        @Body request: LoadLineJobAvailableServicesRequest
    ): RestResponse<LoadLineJobAvailableServicesResponse>

    @POST("lineJob/create")
    suspend fun createLineJob(
        @Body request: CreateLineJobRequest
    ): RestResponse<ResultResponse>

}
