/*
 * Runs the driver's card and payout flows against the booking service through RestManager, and
 * turns each reply into a ScreenState with handleResponse. Successful balance loads and card-list
 * loads are also written into two state flows that observers can collect. Card payments and card
 * saves share one path: prepareCard turns raw card input into what the configured provider needs,
 * getInitiationData may stop the flow with a redirect, and continuePayment sends the final
 * request. For the CUSTOM provider, initCreditCard and updateSession first push the card fields
 * into a gateway session, and updateSession turns a thread-and-handler callback into a suspending
 * call.
 */
package app.repository

import android.os.Handler
import android.util.Base64
import providers.AppContext
import app.common.CreditCardDetector
import app.common.KeyCipher
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.enums.CardPaymentType
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardNumberType
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardProviderType
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardTransactionStatus
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CompleteCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardInitiationRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardInitiationResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransaction
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DeleteCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.SaveCreditCardRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.RequestPayoutRequest
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeTransactionResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeTransactionResponse.StripeTransactionStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.sylatix.gateway.android.sdk.a_2
import com.sylatix.gateway.android.sdk.b_2
import com.sylatix.gateway.android.sdk.c_2
import com.sylatix.gateway.android.sdk.g_2
import com.sylatix.gateway.android.sdk.h_2
import app.common.getScreenSize
import app.util.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.core.AppPrefs as AppPreferences
import java.math.BigDecimal
import java.nio.charset.Charset
import java.security.Key
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import kotlin.coroutines.suspendCoroutine

class PaymentRepository : BaseRepository() {

    /**
     * Set only when a balance load succeeds, so it stays null until the first successful load.
     */
    val driverBalance = MutableStateFlow<DriverBalance?>(null)
    /**
     * Replaced with the server list on each successful loadCreditCards; a failed load leaves the
     * previous list in place.
     */
    val creditCards = MutableStateFlow<List<CreditCard>>(emptyList())

    /**
     * Maps a failed payout or debit status to its message; OK has no message and throws, so
     * callers pass only non-OK statuses.
     */
    private fun payoutErrorResId(
        status: StripeTransactionStatus
    ) = when (status) {
        StripeTransactionStatus.NOT_FOUND -> R.string.payments_request_payout_not_found_error
        StripeTransactionStatus.DENIED -> R.string.payments_request_payout_denied_error
        StripeTransactionStatus.INSUFFICIENT_FUNDS -> R.string.payments_request_payout_insufficient_funds_error
        StripeTransactionStatus.ERROR -> R.string.payments_request_payout_not_unexpected_error
        StripeTransactionStatus.OK -> throw IllegalStateException()
    }

    /**
     * Suspends until the continuation handed to GatewaySessionCallback is resumed, while the
     * request runs on a new thread started at the end and its result is routed through a Handler.
     * The checks run in order, so a null session id fails before the gateway fields are read, and
     * any exception thrown here leaves the block before a thread starts.
     */
    private suspend fun updateSession(
        gateway: c_2,
        sessionId: String?,
        apiVersion: String,
        url: String,
        payload: g_2
    ): g_2 = suspendCoroutine { continuation ->
        val callback = GatewaySessionCallback(continuation)
        val request = h_2()
        val headers = HashMap<String, String>()
        request.c = headers
        if (sessionId == null) {
            throw IllegalArgumentException("Session Id may not be null")
        }
        if (gateway.b == null) {
            throw IllegalStateException("You must initialize the the Gateway instance with a Merchant Id before use")
        }
        // A non-numeric version makes valueOf throw NumberFormatException here, before the region
        // check.
        if (Integer.valueOf(apiVersion) < 39) {
            throw IllegalArgumentException("API version must be >= 39")
        }
        // A c of 0 is what initCreditCard sets when the session address matches none of the known
        // prefixes.
        if (gateway.c == 0) {
            throw IllegalStateException("You must initialize the the Gateway instance with a Region before use")
        }
        // Host prefix of the gateway region
        val regionPrefix = when (gateway.c) {
            1 -> "ap-"
            2 -> "eu-"
            3 -> "na-"
            4 -> "test-"
            else -> throw NullPointerException()
        }
        // For region 2 and version 57, the address joins the eu- prefix, the version, b and the
        // session id in that order.
        request.a = "https://" + regionPrefix + "gateway.sylatix.com/api/rest/version/" + apiVersion +
            "/merchant/" + gateway.b + "/session/" + sessionId
        request.b = c_2.a_2.PUT
        request.d = payload
        payload.f("Gateway-Android-SDK/1.1.1", "device.browser")
        // Below version 50 the operation travels in the payload; from 50 on, a Basic header built
        // from b and the session id is sent instead. For example, version 45 adds the operation
        // field, while version 57 adds the Authorization header and no operation.
        if (Integer.parseInt(apiVersion) < 50) {
            request.d.f("UPDATE_PAYER_DATA", "apiOperation")
        } else {
            headers["Authorization"] = "Basic " + Base64.encodeToString(
                ("merchant." + gateway.b + ":" + sessionId).toByteArray(Charset.defaultCharset()),
                Base64.NO_WRAP
            )
        }
        // The handler wraps the gateway and the callback and is handed to the worker thread, which
        // is how the reply reaches the suspended continuation.
        val handler = Handler(a_2(gateway, callback))
        Thread(b_2(gateway, handler, request)).start()
    }

    /**
     * On success the list is cached in creditCards and also returned as the Success data.
     */
    suspend fun loadCreditCards(): ScreenState {
        val response = RestManager.execute({ loadCreditCards() }, api.getBookingService())
        return handleResponse(response) { cards ->
            creditCards.value = cards.creditCards
            ScreenState.Success(cards.creditCards)
        }
    }

    /**
     * instant picks the INSTANT method, otherwise STANDARD. A non-OK status in the reply becomes
     * an Error with its message, while transport and server failures are turned into states by
     * handleResponse.
     */
    suspend fun requestPayout(amount: BigDecimal, instant: Boolean): ScreenState {
        val method = if (instant) RequestPayoutRequest.PayoutMethod.INSTANT else RequestPayoutRequest.PayoutMethod.STANDARD
        val request = RequestPayoutRequest(amount, method)
        val transaction = RestManager.execute({ requestStripePayout(request) }, api.getBookingService())
        return handleResponse(transaction) { data ->
            val transactionStatus = data.status
            if (transactionStatus == StripeTransactionStatus.OK) {
                ScreenState.Success(data)
            } else {
                ScreenState.Error(messageRes = payoutErrorResId(transactionStatus))
            }
        }
    }

    /** Pays the debt from the Stripe Connect balance. */
    suspend fun payDebtFromStripe(): ScreenState {
        val transaction = RestManager.execute({ getStripeDebit() }, api.getBookingService())
        return handleResponse(transaction) { data ->
            if (data.status == StripeTransactionStatus.OK) {
                ScreenState.Success(data)
            } else {
                ScreenState.Error(messageRes = payoutErrorResId(data.status))
            }
        }
    }

    /**
     * Fetches the balance and publishes it to driverBalance the same way loadDriverBalance does.
     */
    suspend fun setAutoPayout(instant: Boolean): ScreenState {
        val response = RestManager.execute({ getBalance() }, api.getBookingService())
        return handleResponse(response) { balance ->
            driverBalance.value = balance.balance
            ScreenState.Success(driverBalance.value)
        }
    }

    suspend fun loadDriverBalance(): ScreenState {
        val response = RestManager.execute({ getBalance() }, api.getBookingService())
        return handleResponse(response) { balance ->
            driverBalance.value = balance.balance
            ScreenState.Success(driverBalance.value)
        }
    }

    /**
     * A card without an id is new and is prepared first; a stored card goes straight to
     * initiation. An Error with code 0, such as the STRIPE branch of prepareCard, is reported as a
     * Success carrying a FAILED transaction, while an error with any other code is returned as it
     * is.
     */
    suspend fun payWithCard(card: CreditCard, amount: BigDecimal, saved: Boolean): ScreenState {
        var current = card
        if (current.id == null) {
            val createdCard = prepareCard(card)
            when (createdCard) {
                is ScreenState.Success<*> -> current = (createdCard.data as? CreditCard)!!
                is ScreenState.Error -> return if (createdCard.propagate) {
                    createdCard
                } else {
                    ScreenState.Success(CreditCardTransaction(CreditCardTransactionStatus.FAILED, null, null))
                }
                else -> return createdCard
            }
        }

        var params = ContinuePaymentTransactionParams(ContinuePaymentTransactionParams.Type.PAYMENT, current, saved, amount)
        // A non-null result is either an error or a redirect the caller must complete; null means
        // no initiation step applies, and the payment is continued at once.
        var data = getInitiationData(CardPaymentType.PAYMENT, params)

        return data ?: continuePayment(params)
    }

    /**
     * Always prepares the card, even when it has an id, then follows the same
     * initiation-or-continue path as payWithCard with the SAVE type.
     */
    suspend fun saveCard(card: CreditCard): ScreenState {
        var currentCard = prepareCard(card)
        when (currentCard) {
            is ScreenState.Success<*> -> {
                val params = ContinuePaymentTransactionParams(
                    ContinuePaymentTransactionParams.Type.SAVE,
                    (currentCard.data as? CreditCard)!!
                )
                val c = getInitiationData(CardPaymentType.SAVE, params)
                return c ?: continuePayment(params)
            }
            is ScreenState.Error -> return if (!currentCard.propagate) {
                ScreenState.Success(CreditCardTransaction(
                    CreditCardTransactionStatus.FAILED, null, null))
            } else {
                currentCard
            }
            else -> return currentCard
        }
    }

    /**
     * Chooses by the stored provider type; with no settings or an unlisted provider, the card is
     * returned unchanged.
     */
    suspend fun prepareCard(card: CreditCard): ScreenState {
        return when (AppPreferences.CreditCardStore.creditCardSettings()?.creditCardProviderType) {
            CreditCardProviderType.CSE -> {
                // The key is used only when the algorithm code equals ADYEN, ignoring case;
                // otherwise encodedCard ends up as an empty string.
                val csePublicKey = AppPreferences.CreditCardStore.creditCardSettings()?.csePublicKey
                    ?.takeIf {
                        AppPreferences.CreditCardStore.creditCardSettings()?.cseAlgorithmCode
                            ?.equals("ADYEN", true).isTrue()
                    }
                val encodedCard: String = if (csePublicKey != null) {
                    val cipher = KeyCipher(csePublicKey)
                    // The generation time is written in UTC with milliseconds, whatever the device
                    // time zone.
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    var jsonString: String? = null
                    try {
                        val json = JSONObject()
                        json.put("generationtime", sdf.format(Date()))
                        json.put("number", card.number)
                        json.put("holderName", card.holderName)
                        json.put("cvc", card.securityNumber)
                        json.put("expiryMonth", card.expiryMonth)
                        // A two-digit year such as 27 is sent as 2027.
                        json.put("expiryYear", "20" + card.expiryYear)
                        jsonString = json.toString()
                    } catch (e: JSONException) {
                    }
                    // If building the JSON failed, jsonString stays null and the encrypted details
                    // fall back to an empty string.
                    val encrypted = if (jsonString != null && jsonString.isNotEmpty()) {
                        // Each card gets a fresh 256-bit AES key, and only its RSA-encrypted form
                        // is put into the result.
                        val keyGenerator = KeyGenerator.getInstance("AES")
                        keyGenerator.init(256)
                        val key: Key = keyGenerator.generateKey()
                        // The random source belongs to the shared cipher object, so the 12-byte IV
                        // is drawn while holding its lock.
                        val iv = synchronized(cipher) {
                            val bytes = ByteArray(12)
                            cipher.random.nextBytes(bytes)
                            bytes
                        }
                        // aesCipher is reused across calls, so it is initialised again with the
                        // new key and IV each time before doFinal.
                        cipher.aesCipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
                        val encryptedData = cipher.aesCipher.doFinal(jsonString.toByteArray(Charsets.UTF_8))
                        // IV followed by the encrypted data
                        val ivAndData = ByteArray(encryptedData.size + 12)
                        System.arraycopy(iv, 0, ivAndData, 0, 12)
                        System.arraycopy(encryptedData, 0, ivAndData, 12, encryptedData.size)
                        "adyenan0_1_1$" + Base64.encodeToString(cipher.rsaCipher.doFinal(key.encoded), Base64.NO_WRAP) +
                            "$" + Base64.encodeToString(ivAndData, Base64.NO_WRAP)
                    } else null
                    encrypted ?: ""
                } else ""
                val number = card.number
                val type = number?.let {
                    // The checks run in order, so a 16-digit number matching both the Maestro and
                    // the Mastercard pattern is typed Maestro; a number fitting no rule, or a null
                    // number, gives a null type.
                    if (it.length == 15 && (it.startsWith("34") || it.startsWith("37"))) {
                        CreditCardNumberType.AMEX.id
                    } else if (it.length == 16 && CreditCardDetector.maestroPattern.matches(it)) {
                        CreditCardNumberType.MAESTRO.id
                    } else if (it.length == 16 && CreditCardDetector.mastercardPattern.matches(it)) {
                        CreditCardNumberType.MASTERCARD.id
                    } else if (it.startsWith("4")) {
                        // A number starting with 4 counts as Visa only at 13 or 16 digits, so a
                        // 15-digit number starting with 4 gives null.
                        if (it.length == 13 || it.length == 16) {
                            CreditCardNumberType.VISA.id
                        } else null
                    } else null
                }
                // Only the last four digits stay visible
                val maskedNumber = card.number?.let {
                    if (it.isEmpty()) {
                        "****-****-****-****"
                    } else {
                        // Replaces the first run of twelve digits, so 4111111111111111 becomes
                        // ****-****-****-1111; a number written with spaces or dashes has no such
                        // run and stays unchanged.
                        Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d").matcher(it).replaceFirst("****-****-****-")
                    }
                }
                // Only the masked number, the type and the encrypted details are passed to the new
                // card.
                val createdCard = CreditCard(number = maskedNumber, type = type, encryptedDetails = encodedCard)
                ScreenState.Success(createdCard)
            }
            CreditCardProviderType.CUSTOM -> {
                val creditCard = initCreditCard(card)
                when (creditCard) {
                    is ScreenState.Success<*> -> {
                        // The resulting card carries only the gateway session id, which stands for
                        // the card fields already sent to the gateway.
                        val cardBuild = CreditCard(sessionId = creditCard.data as String)
                        ScreenState.Success(cardBuild)
                    }
                    else -> creditCard
                }
            }
            // Stripe's SDK is not in this build; its part stands in PaymentRepositoryStripe.kt, out of it.
            CreditCardProviderType.STRIPE -> ScreenState.Error(0, "Stripe card payments are not in this build")
            else -> ScreenState.Success(card)
        }
    }

    suspend fun deleteCreditCard(
        creditCardId: UUID
    ): ScreenState {
        // The server reply is returned as the Success data without further checks.
        val response = RestManager.execute({ deleteCreditCard(DeleteCreditCardRequest(creditCardId)) }, api.getBookingService())
        return handleResponse(response) { result -> ScreenState.Success(result) }
    }

    suspend fun getInitiationData(type: CardPaymentType?, parent: ContinuePaymentTransactionParams): ScreenState? {
        // With no initiation path in the settings, no initiation step applies and the caller
        // continues directly.
        val initCreditCardPath = AppPreferences.CreditCardStore.creditCardSettings()?.initCreditCardPath ?: return null

        val initiationResponse = RestManager.execute(
            { initiateCreditCardTransaction(initCreditCardPath, CreditCardInitiationRequest(parent.card, type)) },
            api.getBookingService()
        )
        // On success the data is expected to be a CreditCardInitiationResponse; any other type, or
        // a reply without a redirect, yields null below.
        val state = handleResponse(initiationResponse)
        if (state !is ScreenState.Success<*>) {
            return state
        }
        val redirect = (state.data as? CreditCardInitiationResponse)?.redirect ?: return null
        // Carries the params alongside the redirect so that the same payment or save can be
        // continued once the redirect is done.
        return ScreenState.Success(InitiationRequiredData(redirect, parent))
    }

    suspend fun continuePayment(params: ContinuePaymentTransactionParams): ScreenState =
        when (params.type) {
            ContinuePaymentTransactionParams.Type.SAVE -> {
                val response = RestManager.execute({
                    val size = AppContext.context.getScreenSize()
                    // The time zone offset is in minutes: UTC+2 gives 7200000 ms / 60000 = 120.
                    // Screen height is passed before width.
                    saveCreditCard(Locale.getDefault().toLanguageTag(), size.y, size.x,
                        TimeZone.getDefault().getOffset(Date().time) / 60000, SaveCreditCardRequest(params.card))
                }, api.getBookingService())
                handleResponse(response) { transaction -> ScreenState.Success(transaction.transaction) }
            }
            ContinuePaymentTransactionParams.Type.PAYMENT -> {
                // The PAYMENT request is built by ContinuePaymentRequestSender from the params,
                // with the service as receiver.
                val response = RestManager.execute({ ContinuePaymentRequestSender(params).send(this) }, api.getBookingService())
                handleResponse(response) { transaction -> ScreenState.Success(transaction.transaction) }
            }
        }

    suspend fun initCreditCard(card: CreditCard): ScreenState {
        // Fetches a gateway session, fills it with the card fields and returns the session id as
        // the Success data; the raw card fields go to the gateway, not to the booking service.
        val transaction = RestManager.execute({ getMasterCardSession() }, api.getBookingService())
        return handleResponse(transaction) { response ->
            val session = response.session
            val gateway = c_2()
            // updateSession checks b for null and places it in the request address.
            gateway.b = session.merchantId
            // The region (1-4) is the one whose host prefix the session's gateway address carries.
            gateway.c = listOf("ap-", "eu-", "na-", "test-").indexOfFirst { session.gatewayUrl.contains("//$it") } + 1
            val payload = g_2()
            payload.f(card.number, "sourceOfFunds.provided.card.number")
            payload.f(card.securityNumber, "sourceOfFunds.provided.card.securityCode")
            payload.f(card.expiryMonth, "sourceOfFunds.provided.card.expiry.month")
            payload.f(card.expiryYear, "sourceOfFunds.provided.card.expiry.year")
            payload.f(card.holderName, "sourceOfFunds.provided.card.nameOnCard")
            // Suspends until the gateway callback resumes it; an exception from it leaves the
            // lambda before the session id is returned.
            updateSession(gateway, session.id, session.apiVersion, session.gatewayUrl, payload)
            ScreenState.Success(session.id)
        }
    }

    suspend fun sendWalletRequest(params: HashMap<String, String>): ScreenState {
        // The raw map is wrapped into the request params unchanged.
        val response = RestManager.execute({ completeTransaction(CompleteCreditCardRequest(CompleteCreditCardRequest.Params(params))) }, api.getBookingService())
        return handleResponse(response) { transaction -> ScreenState.Success(transaction.transaction) }
    }

    /** A server's answer is shown as it is; a card refused before any answer is a failed payment. */
    private val ScreenState.Error.propagate: Boolean get() = code != 0

    /**
     * Success data from getInitiationData when a redirect must be completed before the transaction
     * can be continued.
     */
    data class InitiationRequiredData(
        val redirect: CreditCardRedirect,
        val continuePaymentTransactionParams: ContinuePaymentTransactionParams
    )
}
