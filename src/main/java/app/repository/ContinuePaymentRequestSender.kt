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
     * getOffset returns milliseconds from UTC at the current instant, including DST. Dividing by
     * 60000 gives minutes, for example UTC+3 gives 10800000 / 60000 = 180.
     */
    suspend fun send(scope: PaymentApi) = scope.makePayment(
        language = Locale.getDefault().toLanguageTag(),
        colorDepth = AppContext.context.getScreenSize().y,
        screenHeight = AppContext.context.getScreenSize().x,
        timeZoneOffset = (TimeZone.getDefault().getOffset(Date().time) / 60000),
        request = PayCreditCardRequest(
            card = params.card,
            amount = params.amount,
            saveCard = params.save
        )
    )
}
