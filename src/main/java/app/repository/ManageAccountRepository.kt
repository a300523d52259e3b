/*
 * Wraps the Stripe Connect calls for the driver's payment account, each going through
 * api.stripeConnectApi.value. Three methods pass the REST result to handleResponse from
 * BaseRepository. loadManageAccount instead reads the raw HTTP response itself and returns the
 * page HTML and request URL, or an error string, rather than throwing.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeSessionRequest
import java.util.concurrent.CancellationException

class ManageAccountRepository : BaseRepository() {

    /** Loaded manage-account page and its request URL, or the error that stopped loading it. */
    data class ManageAccountData(
        val html: String = "",
        val url: String = "",
        val error: String? = null
    )

    suspend fun loadStripeAccount() =
        handleResponse(
            RestManager.execute({ StripeConnectRegistrationAction()(this) }, api.stripeConnectApi.value),
            { it }
        )

    /**
     * A non-2xx response returns the URL with an error built from status, reason phrase and any
     * error body; for example, a 404 gives "HTTP 404: " plus the reason, a newline, then the body
     * text.
     */
    suspend fun loadManageAccount(): ManageAccountData {
        return try {
            val response = api.stripeConnectApi.value.getManageAccount()
            val httpStatus = response.code()
            val requestUrl = response.raw().request.url.toString()
            if (!response.isSuccessful) {
                val errBody = response.errorBody()?.string().orEmpty()
                return ManageAccountData(
                    url = requestUrl,
                    error = "HTTP $httpStatus: ${response.raw().message}\n$errBody"
                )
            }
            val body = response.body()?.string()
            // A null or empty body counts as failure, so a result never has empty html without an
            // error as well.
            if (body.isNullOrEmpty()) {
                return ManageAccountData(
                    url = requestUrl,
                    error = "Empty body (HTTP $httpStatus)"
                )
            }
            ManageAccountData(html = body, url = requestUrl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ManageAccountData(error = e.message ?: e.toString())
        }
    }

    /**
     * On success the response's token becomes the ScreenState.Success payload; handleResponse
     * decides every other outcome.
     */
    suspend fun createPaymentSession(action: StripeSessionRequest.SessionAction): ScreenState {
        val response = RestManager.execute({ createStripeSession(StripeSessionRequest(action)) }, api.stripeConnectApi.value)
        return handleResponse(response, { ScreenState.Success(it.token) })
    }

    /**
     * Despite its name, this calls registerStripeAccount and reports its success flag as the
     * payload.
     */
    suspend fun loadPaymentMethods(): ScreenState {
        val response = RestManager.execute(
            { registerStripeAccount() },
            api.stripeConnectApi.value
        )
        return handleResponse(response, { ScreenState.Success(it.success) })
    }

}
