/*
 * Declares the driver-state and job endpoints as Retrofit suspend functions. Each is a POST that
 * serializes its request object as the body and parses the reply into a RestResponse with a typed
 * payload. Several calls take the same JobIdRequest, so one job-id body shape serves loading a
 * job, quanetro lookup and the waiting-time charge.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.DebtorStateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.DriverStateRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.DriverStateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.FinishJobRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.FinishJobResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.GetPassengerLocationRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.GetPassengerLocationResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.JobByIdResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.SetMeterPriceRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.SetMeterPriceResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.QuanetroResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.ValidatePhoneRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.ValidatePhoneResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.WaitingTimeChargeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DriverStateApi {

    /**
     * Sends the driver's state and reads back a DriverStateResponse. As with every suspend call
     * here that returns a parsed body, a non-2xx HTTP status makes Retrofit throw instead of
     * returning.
     */
    @POST("state/driver/sync")
    suspend fun syncDriverState(@Body request: DriverStateRequest): RestResponse<DriverStateResponse>

    @POST("state/job/load")
    suspend fun loadJob(@Body request: JobIdRequest): RestResponse<JobByIdResponse>

    /**
     * Takes the same JobIdRequest as loadJob but reads a QuanetroResponse instead.
     */
    @POST("state/quanetro")
    suspend fun getQuanetro(@Body request: JobIdRequest): RestResponse<QuanetroResponse>

    @POST("state/passengerLocation")
    suspend fun getPassengerLocation(@Body request: GetPassengerLocationRequest): RestResponse<GetPassengerLocationResponse>

    /**
     * The parameter is named jobIdRequest here, but it is the same body type that loadJob and
     * getQuanetro send.
     */
    @POST("state/waitingTimeCharge")
    suspend fun getWaitingTimeCharge(@Body jobIdRequest: JobIdRequest): RestResponse<WaitingTimeChargeResponse>

    /**
     * Finishing a job has its own request type, unlike the job lookups that take only a
     * JobIdRequest.
     */
    @POST("state/job/finish")
    suspend fun finishJob(@Body request: FinishJobRequest): RestResponse<FinishJobResponse>

    @POST("state/meterPrice")
    suspend fun setMeterPrice(@Body request: SetMeterPriceRequest): RestResponse<SetMeterPriceResponse>

    /**
     * Sends no body; only the path and the response type distinguish it from syncDriverState.
     */
    @POST("state/debtor/sync")
    suspend fun syncDebtorState(): RestResponse<DebtorStateResponse>

    /**
     * Sends a SyncEtaRequest and parses a SyncEtaResponse. Both types come from the booking
     * package, not the state package the other calls use.
     */
    @POST("state/job/checkEta")
    suspend fun checkEta(@Body request: SyncEtaRequest): RestResponse<SyncEtaResponse>

    @POST("state/validatePhone")
    suspend fun validatePhone(@Body request: ValidatePhoneRequest): RestResponse<ValidatePhoneResponse>
}
