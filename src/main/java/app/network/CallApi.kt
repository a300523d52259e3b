/*
 * Declares the two voice-call endpoints as Retrofit suspend POSTs; the controller call sends no
 * body and the customer call sends a request.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.voip.CallCustomerRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CallApi {

    @POST("call/customer")
    suspend fun callCustomer(@Body request: CallCustomerRequest): RestResponse<*>

    @POST("call/controller")
    suspend fun callController(): RestResponse<*>
}
