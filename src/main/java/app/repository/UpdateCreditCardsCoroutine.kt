/*
 * A stateless wrapper that asks the given PaymentApi for credit cards and returns its response as
 * is.
 */
package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.LoadCreditCardsResponse

class UpdateCreditCardsCoroutine {

    suspend operator fun invoke(api: PaymentApi): RestResponse<LoadCreditCardsResponse> = api.loadCreditCards()

}
