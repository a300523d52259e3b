/*
 * Declares Stripe Connect account endpoints. Three are POSTs parsed into RestResponse, and the
 * manage-account call is a GET returning the raw HTTP response.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.BankDetailsConsentRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeSessionRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeSessionResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StripeConnectApi {

    @POST("payment/stripeConnect/register")
    suspend fun registerStripeAccount(): RestResponse<ResultResponse>

    @POST("payment/stripeConnect/session")
    suspend fun createStripeSession(@Body request: StripeSessionRequest): RestResponse<StripeSessionResponse>

    @POST("payment/stripeConnect/bankDetailsConsent")
    suspend fun submitBankDetailsConsent(@Body request: BankDetailsConsentRequest): RestResponse<ResultResponse>

    /**
     * Returning Response<ResponseBody> means Retrofit neither throws on a non-2xx status nor
     * converts the body. The caller must check the status code and read and close the body itself.
     */
    @GET("payment/stripeConnect/manageAccount")
    suspend fun getManageAccount(): Response<ResponseBody>
}
