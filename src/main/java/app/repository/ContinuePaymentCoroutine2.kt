/*
 * Sends a save-card request built from the card in the stored params through the given PaymentApi.
 * It adds the default locale tag, the screen height and width, and the time zone offset in minutes
 * as extra arguments. The raw RestResponse is returned without further processing.
 */
package app.repository

import app.common.getScreenSize
import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.SaveCreditCardRequest
import providers.ComponentHolder
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse

class ContinuePaymentCoroutine2(private val params: ContinuePaymentTransactionParams) {

    suspend operator fun invoke(api: PaymentApi) : RestResponse<CreditCardTransactionResponse> {

        val acceptLanguageCode = Locale.getDefault().toLanguageTag()
        val screenHeight = ComponentHolder.component.getScreenSize().y
        val screenWidth = ComponentHolder.component.getScreenSize().x
        // Milliseconds are converted to minutes at the current instant, so any daylight saving
        // shift is included; for example, 10800000 ms gives 180.
        val offsetMinutes = TimeZone.getDefault().getOffset(Date().time) / (60 * 1000)

        return api
            .saveCreditCard(
                acceptLanguageCode,
                screenHeight,
                screenWidth,
                offsetMinutes,
                SaveCreditCardRequest(params.card)
            )
    }
}
