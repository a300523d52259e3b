package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CompleteCreditCardRequest
import java.util.HashMap

/**
 * The params map is passed through as given, wrapped in Params inside the request.
 */
internal class CompleteCreditCardLambda(private val params: HashMap<String, String>) {
    suspend operator fun invoke(it: PaymentApi): Response<BalanceResponse> {
        return it.completeTransaction(CompleteCreditCardRequest(CompleteCreditCardRequest.Params(params)))
    }
}
