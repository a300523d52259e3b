package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.RequestPayoutRequest
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeTransactionResponse

/**
 * Class for perform network request in payments repository via coroutine.
 */
class RequestPayoutCoroutine(private val request: RequestPayoutRequest) {
    /**
     * Whatever the API returns is passed through unchanged.
     */
    suspend operator fun invoke(paymentApi: PaymentApi): RestResponse<StripeTransactionResponse> {
        return paymentApi.requestStripePayout(request)
    }
}
