package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.RequestPayoutRequest

/**
 * Class for perform network request in payments repository via coroutine.
 */
class RequestPayoutCoroutine(private val request: RequestPayoutRequest) {
    /**
     * Whatever the API returns is passed through unchanged, including null.
     */
    suspend operator fun invoke(paymentApi: PaymentApi): ApiResponse<RequestPayoutResponse>? {
        return paymentApi.requestStripePayout(request)
    }
}
