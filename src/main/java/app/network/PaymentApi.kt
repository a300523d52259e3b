/*
 * Declares card, balance and Stripe payout endpoints as Retrofit suspend POSTs. Saving a card and
 * making a payment both attach three fixed headers plus four caller-supplied browser headers:
 * language, screen height, screen width and UTC offset. Callers must gather these device values
 * before either call. Card initiation is the exception to fixed paths: its whole path is supplied
 * at runtime, while every other call uses a constant path relative to the base URL.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CompleteCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardInitiationRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardInitiationResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DeleteCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DriverBalanceResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.LoadCreditCardsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.MasterCardSession
import com.telsaria.taxi.mobile.driver.network.pojo.payments.PayCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.SaveCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.RequestPayoutRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeTransactionResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST

interface PaymentApi {

    @POST("payment/loadCreditCards")
    suspend fun loadCreditCards(): RestResponse<LoadCreditCardsResponse>

    @POST("payment/saveCreditCard")
    @Headers(
        "Accept: */*",
        "BrowserColorDepth: 32",
        "BrowserJavaEnabled: true"
    )
    suspend fun saveCreditCard(
        @Header("BrowserLanguage") browserLanguage: String,
        @Header("BrowserScreenHeightPixels") browserScreenHeightPixels: Int,
        @Header("BrowserScreenWidthPixels") browserScreenWidthPixels: Int,
        @Header("BrowserUtcTimeDifferenceMinutes") browserUtcTimeDifferenceMinutes: Int,
        @Body request: SaveCreditCardRequest
    ): RestResponse<CreditCardTransactionResponse>

    /**
     * Declares Unit as the payload type, so no data beyond the wrapper is expected back.
     */
    @POST("payment/deleteCreditCard")
    suspend fun deleteCreditCard(@Body request: DeleteCreditCardRequest): RestResponse<Unit>

    /**
     * Uses the same three fixed headers as saveCreditCard, but the list is written out separately,
     * so editing one does not change the other.
     */
    @POST("payment/makePayment")
    @Headers(
        "Accept: */*",
        "BrowserColorDepth: 32",
        "BrowserJavaEnabled: true"
    )
    /**
     * Takes the same four browser headers, in the same order, as saveCreditCard; only the body
     * type differs.
     */
    suspend fun makePayment(
        @Header("BrowserLanguage") browserLanguage: String,
        @Header("BrowserScreenHeightPixels") browserScreenHeightPixels: Int,
        @Header("BrowserScreenWidthPixels") browserScreenWidthPixels: Int,
        @Header("BrowserUtcTimeDifferenceMinutes") browserUtcTimeDifferenceMinutes: Int,
        @Body request: PayCreditCardRequest
    ): RestResponse<CreditCardTransactionResponse>

    @POST("payment/getBalance")
    suspend fun getBalance(): RestResponse<DriverBalanceResponse>

    /**
     * Sends a RequestPayoutRequest body and returns a StripeTransactionResponse.
     */
    @POST("payment/stripeConnect/payout")
    suspend fun requestStripePayout(@Body request: RequestPayoutRequest): RestResponse<StripeTransactionResponse>

    /**
     * Sends no body, yet returns the same StripeTransactionResponse type as the payout request.
     */
    @POST("payment/stripeConnect/debit")
    suspend fun getStripeDebit(): RestResponse<StripeTransactionResponse>

    /**
     * Initiate a credit card transaction.
     * @param path The endpoint path, passed already encoded
     * @param creditCardInitiationRequest The request body
     */
    @POST("{path}")
    suspend fun initiateCreditCardTransaction(
        @Path(value = "path", encoded = true) path: String,
        @Body creditCardInitiationRequest: CreditCardInitiationRequest
    ): RestResponse<CreditCardInitiationResponse>

    @POST("payment/master-card/session")
    suspend fun getMasterCardSession(): RestResponse<MasterCardSession>

    /**
     * Returns the same CreditCardTransactionResponse as saveCreditCard and makePayment.
     */
    @POST("payment/completeTransaction")
    suspend fun completeTransaction(@Body request: CompleteCreditCardRequest): RestResponse<CreditCardTransactionResponse>
}
