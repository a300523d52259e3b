/*
 * Starts a credit card payment from stored transaction parameters. The request body carries the
 * card, the amount and the save flag. It also reports the device's language, screen size and time
 * zone offset as browser details.
 */
package app.repository

import app.common.getScreenSize
import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.network.pojo.payments.PayCreditCardRequest
import providers.AppContext
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ContinuePaymentRequestSender(private val params: ContinuePaymentTransactionParams) {
    /**
     * getOffset gives milliseconds for the current instant, so daylight saving is included. UTC+2
     * gives 7200000 / 60000 = 120, and zones west of UTC give negative minutes.
     */
    suspend fun send(scope: PaymentApi) = scope.makePayment(
        browserLanguage = Locale.getDefault().toLanguageTag(),
        browserScreenHeightPixels = AppContext.context.getScreenSize().y,
        browserScreenWidthPixels = AppContext.context.getScreenSize().x,
        browserUtcTimeDifferenceMinutes = (TimeZone.getDefault().getOffset(Date().time) / 60000),
        request = PayCreditCardRequest(
            creditCard = params.card,
            amount = params.amount,
            saveCreditCard = params.save
        )
    )
}
