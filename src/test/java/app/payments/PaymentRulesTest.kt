/*
 * Unit-level checks of payment rules, built from app model objects rather than screens. Bookings
 * are parsed with the app's Gson from JSON helpers shared with QrPaymentJobTest. They show when a
 * finished job needs a QR or terminal payment, and which state the status interactor reports for
 * each terminal type. Balances built by a helper drive the debt button state and the payout view
 * model, read through its state flow after the main looper is idled. Last, a new card is prepared
 * under a generated RSA key and decrypted again, to show how its encrypted details are laid out.
 */
package app.payments

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.core.AppPrefs
import app.network.json.GsonProvider
import app.repository.PaymentsRepositoryHolder
import app.statusflow.ChangeStatusInteractorHolder
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.PaymentLink
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.InputError
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.RequestPayoutState
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.PayDebtButtonState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.security.Security
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The rules the payment jobs rest on: which payment a finished job asks for, the debt button, payout choices, and a new card sealed for the gateway. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    /**
     * The booking is parsed from the shared JSON at AT_DROP_OFF with the given price. The payment
     * link is set on the parsed object only when link is true, so a booking without one stands for
     * a QR payment the server has already cleared.
     */
    private fun booking(price: JsonObject, link: Boolean = false): Booking =
        GsonProvider.gson.fromJson(JobFlowRun.booking("P-1", status = "AT_DROP_OFF").apply { add("price", price) }, Booking::class.java)
            .apply { if (link) paymentLink = PaymentLink("iVBORw0KGgo=") }

    /**
     * Builds totalPriceSplit entries, each a payment code with its share of the price.
     */
    private fun split(vararg parts: Pair<String, Number>) = JsonArray().apply {
        parts.forEach { (code, amount) -> add(JsonObject().apply { addProperty("paymentTypeCode", code); addProperty("price", amount) }) }
    }

    @Test
    fun aFinishedJobAsksForQrOrTheTerminalItsPriceNames() {
        val qr = QrPaymentJobTest.price(QrPaymentJobTest.payment("QR_CODE", null))
        assertTrue(booking(qr, link = true).needPayByQrCode())
        // Once the server clears the link, the QR payment counts as paid and the job finishes without it.
        assertFalse(booking(qr).needPayByQrCode())
        assertTrue(booking(qr).isQrCodePaid())
        // In a split, a zero QR share asks for nothing.
        val splitQr = QrPaymentJobTest.price(QrPaymentJobTest.payment("CASH", null), QrPaymentJobTest.payment("QR_CODE", null).apply { addProperty("kind", "ADDITIONAL") })
            .apply { add("totalPriceSplit", split("CASH" to 12.5, "QR_CODE" to 0)) }
        // The QR share is 0 and cash takes the whole 12.5, so no QR code is asked for even though
        // a link exists.
        assertFalse(booking(splitQr, link = true).needPayByQrCode())

        val interactor = ChangeStatusInteractorHolder.getInteractor()
        val app = RuntimeEnvironment.getApplication()
        val common = booking(QrPaymentJobTest.price(QrPaymentJobTest.payment("CASH", null), QrPaymentJobTest.payment("POS", "COMMON").apply { addProperty("kind", "ADDITIONAL") })
            .apply { add("totalPriceSplit", split("CASH" to 2.5, "POS" to 10)) })
        assertTrue(common.needPayByPosTerminal())
        // The terminal is asked for the POS share only.
        assertEquals(BigDecimal("10"), (interactor.getPosPaymentState(common) as ChangeStatusInteractor.State.StartCommonTerminalPayment).price)
        // A paid POS (posPaid true) or a NONE terminal type needs no terminal payment.
        assertFalse(booking(QrPaymentJobTest.price(QrPaymentJobTest.payment("POS", "COMMON")).apply { addProperty("posPaid", true) }).needPayByPosTerminal())
        assertFalse(booking(QrPaymentJobTest.price(QrPaymentJobTest.payment("POS", "NONE"))).needPayByPosTerminal())
        // myPOS is never available; a POS payment without a terminal type is an unknown terminal.
        for ((terminal, message) in listOf("MYPOS" to R.string.myPos_unavailablePaymentTypeError, null to R.string.payments_error_unknownTerminal)) {
            val state = interactor.getPosPaymentState(booking(QrPaymentJobTest.price(QrPaymentJobTest.payment("POS", terminal))))
            assertEquals(app.getString(message), (state as ScreenState.Error).message)
        }
    }

    /**
     * Only the balance, the debt, the Stripe amount, the status and allowPayment vary; every other
     * argument is the same in each call.
     */
    private fun balance(balance: String, debt: String, stripe: String, status: DriverBalanceStatus = DriverBalanceStatus.NEW, allowPayment: Boolean = true) =
        DriverBalance(BigDecimal(balance), BigDecimal(debt), BigDecimal(stripe), null, status, allowPayment, false, true, null,
            BigDecimal("5"), BigDecimal("10"), BigDecimal("50"))

    @Test
    fun theDebtButtonFollowsTheDebtAndItsStatus() {
        // With no debt there is no button state at all (null). A debt gives Disabled when payment
        // is not allowed, Overdue when its status is CONFIRMED, and Enabled otherwise.
        assertNull(StripeBalanceViewModel.payDebtButtonState(balance("0", "0", "20")))
        assertEquals(PayDebtButtonState.DisabledState, StripeBalanceViewModel.payDebtButtonState(balance("-30", "30", "20", allowPayment = false)))
        assertEquals(PayDebtButtonState.EnabledState, StripeBalanceViewModel.payDebtButtonState(balance("-30", "30", "20")))
        assertEquals(PayDebtButtonState.OverdueState, StripeBalanceViewModel.payDebtButtonState(balance("-30", "30", "20", DriverBalanceStatus.CONFIRMED)))
        assertTrue(StripeBalanceViewModel.BalanceAmount.of(BigDecimal("-30")) is StripeBalanceViewModel.BalanceAmount.NegativeAmount)
    }

    @Test
    fun aPayoutTakesAtMostTheStripeBalanceLessTheDebtWithinItsLimits() {
        // The commission of 2 is the percentage checked below: 40 × 2% = 0.80.
        AppPrefs.preferences.edit().putString("STRIPE_CONNECT", """{"enabled":true,"accountId":"acct","instantPayoutCommissionPercentage":2}""").commit()
        // With the format "%s", the commission is shown as the bare number, with no currency sign.
        AppPrefs.SettingsStore.preferences.edit().putString("CURRENCY_FORMAT_TEXT", "%s").commit()
        // The balance is set before the model is created: 100 on Stripe with 30 owed.
        PaymentsRepositoryHolder.paymentsRepository.driverBalance.value = balance("-30", "30", "100")
        val model = RequestPayoutViewModel()
        var shown: ScreenState? = null
        // The collector keeps only the latest state in shown. It runs on viewModelScope, so it
        // emits only when the main looper is idled.
        model.viewModelScope.launch { model.payoutState.collect { shown = it } }
        // Sets the amount (null for none) and the processing flag, which selects an instant
        // payout. It then idles the main looper so the new state is collected before it is
        // returned.
        fun show(amount: String?, instant: Boolean): RequestPayoutState {
            model.amountFlow.value = amount?.let(::BigDecimal)
            model.processing.value = instant
            shadowOf(Looper.getMainLooper()).idle()
            return shown as RequestPayoutState
        }
        // Without an amount the whole available sum is offered: 100 on Stripe less the 30 owed.
        show(null, false).let { assertEquals(0, BigDecimal("70").compareTo(it.input.amount)); assertNull(it.input.error) }
        // 71 is one above the 70 available. 4 is below the regular minimum, and 0 has an error of
        // its own.
        assertTrue(show("71", false).input.error is InputError.AboveMaximum)
        assertTrue(show("4", false).input.error is InputError.BelowMinimum)
        assertTrue(show("0", false).input.error is InputError.ZeroAmountError)
        // An instant payout has its own limits, and its commission is the percentage of the amount.
        val instant = show("60", true)
        // 60 is above the instant maximum, and 9 is below the instant minimum. 40 is within both
        // limits.
        assertTrue(instant.input.error is InputError.AboveMaximum)
        assertEquals("0.80", show("40", true).instantPayout!!.commissionDescription.amount)
        assertTrue(show("9", true).input.error is InputError.BelowMinimum)
    }

    @Test
    fun aNewCardGoesOutEncryptedUnderTheServersKey() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val public = pair.public as RSAPublicKey
        AppPrefs.preferences.edit().putString("CREDIT_CARD_SETTINGS", JsonObject().apply {
            addProperty("creditCardProviderType", "CSE"); addProperty("cseAlgorithmCode", "ADYEN")
            // The key is given as the public exponent and the modulus in hexadecimal, separated by
            // "|".
            addProperty("csePublicKey", public.publicExponent.toString(16) + "|" + public.modulus.toString(16))
        }.toString()).commit()
        // A device's platform providers offer no AES-CCM: the one this run's class path registers is taken away meanwhile.
        val registered = Security.getProvider("BC").also { Security.removeProvider(it.name) }
        val prepared = try {
            runBlocking { PaymentsRepositoryHolder.paymentsRepository.prepareCard(
                CreditCard(number = "4111111111111111", expiryMonth = "12", expiryYear = "30", securityNumber = "123", holderName = "DEMO DRIVER")) }
        } finally { Security.addProvider(registered) }
        val card = (prepared as ScreenState.Success<*>).data as CreditCard
        // The number is masked down to its last four digits.
        assertEquals("****-****-****-1111", card.number)
        // The holder of the private key reads it: the AES key under RSA, then the 12-byte nonce and the card under AES-CCM.
        val (version, key, data) = card.encryptedDetails!!.split("$")
        assertEquals("adyenan0_1_1", version)
        val aes = Cipher.getInstance("RSA/None/PKCS1Padding", BouncyCastleProvider()).apply { init(Cipher.DECRYPT_MODE, pair.private) }
            .doFinal(Base64.decode(key, Base64.NO_WRAP))
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val json = Cipher.getInstance("AES/CCM/NoPadding", BouncyCastleProvider())
            .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(aes, "AES"), IvParameterSpec(bytes, 0, 12)) }.doFinal(bytes, 12, bytes.size - 12)
        assertEquals("4111111111111111", JSONObject(String(json)).getString("number"))
    }
}
