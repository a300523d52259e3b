/*
 * Declares scheduled-job endpoints as Retrofit suspend POSTs, each sending its request object as
 * the body. Cancel, assign and force-on-way act on one job by id: they share JobIdRequest in and
 * ResultResponse out. The listing, counting and pickup-region calls each have their own request
 * and response pair.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsCountRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsCountResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadScheduledJobRegionRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadScheduledJobRegionResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ScheduledJobApi {

    @POST("scheduled/load")
    suspend fun loadPrebookedJobs(@Body request: LoadPrebookedScheduledJobsRequest): RestResponse<LoadPrebookedScheduledJobsResponse>

    /**
     * Cancel, assign and forceOnWay differ only by path, so a wrong path string sends the same
     * body to a different action without any type error.
     */
    @POST("scheduled/cancel")
    suspend fun cancelScheduledJob(@Body request: JobIdRequest): RestResponse<ResultResponse>

    /**
     * The count is fetched separately from loadAvailableJobs, so the two results can disagree if
     * jobs change between the two requests.
     */
    @POST("scheduled/available/count")
    suspend fun loadAvailableJobsCount(@Body request: LoadAvailableScheduledJobsCountRequest): RestResponse<LoadAvailableScheduledJobsCountResponse>

    @POST("scheduled/assign")
    suspend fun assignScheduledJob(@Body request: JobIdRequest): RestResponse<ResultResponse>

    @POST("scheduled/forceOnWay")
    suspend fun forceScheduledJobOnWay(@Body request: JobIdRequest): RestResponse<ResultResponse>

    /**
     * Loads the pickup region for a scheduled job using its own request and response types.
     */
    @POST("scheduled/pickup/region")
    suspend fun loadPickupRegion(@Body request: LoadScheduledJobRegionRequest): RestResponse<LoadScheduledJobRegionResponse>

    /**
     * Sends a LoadAvailableScheduledJobsRequest; it is distinct from the count request even though
     * both target the scheduled/available path.
     */
    @POST("scheduled/available/load")
    suspend fun loadAvailableJobs(@Body request: LoadAvailableScheduledJobsRequest): RestResponse<LoadAvailableScheduledJobsResponse>
}
