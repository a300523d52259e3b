package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.RestResponse

class UpdateCreditCardsCoroutine {

    /**
     * Keeps no state; the caller passes the API on each call.
     */
    suspend operator fun invoke(api: PaymentApi): RestResponse = api.loadCreditCards()

}
