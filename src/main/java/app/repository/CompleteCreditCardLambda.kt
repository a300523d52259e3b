/*
 * Wraps a string map of parameters in a CompleteCreditCardRequest and sends it through
 * PaymentApi.completeTransaction, returning the RestResponse unchanged.
 */
package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CompleteCreditCardRequest
import java.util.HashMap
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse

internal class CompleteCreditCardLambda(private val params: HashMap<String, String>) {
    suspend operator fun invoke(it: PaymentApi): RestResponse<CreditCardTransactionResponse> {
        // The map is nested inside a Params object rather than passed to the request directly.
        return it.completeTransaction(CompleteCreditCardRequest(CompleteCreditCardRequest.Params(params)))
    }
}
