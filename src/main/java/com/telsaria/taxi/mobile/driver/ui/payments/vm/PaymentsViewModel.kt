/*
 * Drives the driver's debt payment screens. On creation it turns auto payout off, then reads the
 * stored Stripe Connect settings and the first non-null driver balance. From these it picks a
 * Stripe balance screen, a balance recalculation warning, or the credit card debt flow. Card
 * payments go through payNewCard into handlePaymentResult, which turns each transaction status
 * into a redirect, finish, backward or error state and fires a Confirm event on paymentRouter
 * after a successful payment. Whenever a step fails, retryAction is set to that step so the screen
 * can rerun it.
 */
package com.telsaria.taxi.mobile.driver.ui.payments.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardTransactionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransaction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.ServiceLocator.Companion.lazyUnsynchronized as lazyValue
import java.math.BigDecimal
import app.network.json.GsonProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import livedata.MutableEventLiveData
import logging.LogMasker
import payments.PaymentMode
import app.core.AppPrefs
import app.core.AppPrefs as SettingsPrefs
import app.core.StripeConnectTypeToken
import providers.ComponentHolder
import app.repository.PaymentsRepositoryHolder
import app.repository.PaymentRepository.InitiationRequiredData
import app.util.isTrue
import app.viewmodel.BaseViewModel

/**
 * When finishAfterPayment is true, a successful MAKE_PAYMENT posts Finish instead of reloading the
 * flow through initPayment.
 */
class PaymentsViewModel(
    private val finishAfterPayment: Boolean,
) : BaseViewModel() {

    /**
     * Carries one-off events for the host screen; Confirm is its only event and fires only after
     * an OK transaction outside BROWSE mode.
     */
    val paymentRouter by lazyValue { MutableEventLiveData<PaymentAction>() }
    /**
     * Overwritten by handlePaymentResult with the mode of the last handled result, before that
     * result is acted on.
     */
    var paymentMode: PaymentMode = PaymentMode.MAKE_PAYMENT

    /**
     * Holds the state returned by getState.
     */
    private val router by lazyValue { MutableEventLiveData<ScreenState>() }

    /**
     * Starts as a no-op and is replaced on each error by the step that failed, so a retry resumes
     * from that step rather than from the start.
     */
    var retryAction: () -> Unit = {}

    init {
        // The flow starts as soon as the view model is built, so Loading is posted without any
        // call from the screen.
        initPayment()
    }

    sealed class PaymentAction {
        object Confirm : PaymentAction()
    }

    override fun getState(): MutableLiveData<ScreenState> = router

    fun initPayment() {
        viewModelScope.launch {
            postState(ScreenState.Loading)
            // Any response other than Error, whatever its data, counts as success and moves on to
            // choosing the screen.
            val stateResponse = PaymentsRepositoryHolder.paymentsRepository.setAutoPayout(false)
            when (stateResponse) {
                is ScreenState.Error -> {
                    retryAction = { initPayment() }
                    postState(stateResponse.toInitPaymentError())
                }
                else -> {
                    // A missing STRIPE_CONNECT entry gives a null stripe, which sends the driver
                    // to the card debt flow.
                    val stripe = AppPrefs.getPreferences().getString("STRIPE_CONNECT", null)?.let {
                        GsonProvider.getGson()
                            .fromJson<StripeConnect>(it, StripeConnectTypeToken().type)
                    }
                    // Waits for the first non-null balance; if the flow ends without one, nothing
                    // further is posted and the state stays Loading.
                    PaymentsRepositoryHolder.paymentsRepository.driverBalance
                        .filterNotNull()
                        .firstOrNull()?.let { balance ->
                            if (stripe != null &&
                                stripe.isEnabled &&
                                stripe.accountId != null &&
                                balance.stripeConnectBalance != null){
                                val status = balance.status
                                // A balance still scheduled for calculation shows the warning
                                // screen instead of the Stripe balance.
                                if(status== DriverBalanceStatus.SCHEDULED_FOR_CALCULATION){
                                    LogMasker.logWarning("open balance recalculation warning screen")
                                    postState(State.BalanceRecalculationWarning)
                                }else {
                                    LogMasker.logWarning("open stripe connect screen")
                                    postState(State.StripeBalance)
                                }
                            }else {
                                LogMasker.logWarning("open pay debt screen")
                                viewModelScope.launch { startCreditCardDebtPaymentFlow() }
                            }
                        }
                }
            }
        }
    }

    /**
     * Picks the message in order: code -1 gives the network error text, a null or empty message
     * gives the server error text, otherwise the server's own message. Each branch yields a
     * non-null string, so the final assertion holds.
     */
    fun ScreenState.Error.toInitPaymentError(): State.InitPaymentError {
        val e = this
        val message = if (e.isNoConnectionError) {
            ComponentHolder.component.getString(R.string.networkError)
        } else if (e.message.isNullOrEmpty()) {
            ComponentHolder.component.getString(R.string.serverError)
        } else e.message
        return State.InitPaymentError(message!!)
    }

    /**
     * The loaded cards are not read here; success only switches the screen to CCDebtPayment, and
     * an error makes this method the retry step.
     */
    fun startCreditCardDebtPaymentFlow() {
        viewModelScope.launch {
            postState(ScreenState.Loading)
            val stateResponse = PaymentsRepositoryHolder.paymentsRepository.loadCreditCards()
            when (stateResponse) {
                is ScreenState.Error -> {
                    retryAction = { startCreditCardDebtPaymentFlow() }
                    postState(stateResponse.toInitPaymentError())
                }
                else -> {
                    postState(State.CCDebtPayment)
                }
            }
        }
    }

    /**
     * On success the balance is fresh, and initPayment posts Loading again and chooses the screen
     * from it.
     */
    fun startStripeDebtPaymentFlow() {
        viewModelScope.launch {
            postState(ScreenState.Loading)
            val stateResponse = PaymentsRepositoryHolder.paymentsRepository.loadDriverBalance()
            when (stateResponse) {
                is ScreenState.Error -> {
                    // Retry reruns this method so the balance is reloaded before initPayment.
                    retryAction = { startStripeDebtPaymentFlow() }
                    postState(stateResponse.toInitPaymentError())
                }
                else -> {
                    initPayment()
                }
            }
        }
    }

    fun startNewCard(mode: PaymentMode) {
        // The card settings are read from stored JSON under CREDIT_CARD_SETTINGS on every call,
        // not cached.
        val ccSettings = SettingsPrefs.getPreferences()
            .getString("CREDIT_CARD_SETTINGS", null)
            ?.let {
                GsonProvider.getGson().fromJson<CreditCardSettings>(it, object : TypeToken<CreditCardSettings>() {}.type)
            }
        // With the EPP scheme the card is entered on the payment provider's side
        if (ccSettings?.isEppScheme.isTrue()) {
            when (mode) {
                PaymentMode.MAKE_PAYMENT -> {
                    // MAKE_PAYMENT pays with an empty card and initiation off, so the provider
                    // handles card entry.
                    val card = CreditCard()
                    launch { payNewCard(card, false) }
                }
                // BROWSE passes initiation true together with the mode, so an OK result posts
                // Backward instead of Confirm.
                PaymentMode.BROWSE -> payNewCard(CreditCard(), true, mode)
            }
        } else postState(State.NewCard(mode))
    }

    fun payNewCard(newCard: CreditCard, initiation: Boolean, mode: PaymentMode = PaymentMode.MAKE_PAYMENT) {
        launch {
            postState(ScreenState.Loading)
            val balanceFlow = PaymentsRepositoryHolder.paymentsRepository.driverBalance
                .filterNotNull()
            // The amount charged is the debt from the first non-null balance, or zero when the
            // flow ends first or the debt is null.
            val debt = balanceFlow.firstOrNull()?.debt ?: BigDecimal.ZERO
            val stateResponse =
                PaymentsRepositoryHolder.paymentsRepository.payWithCard(newCard, debt, initiation)
            // The result is handled in the mode that led here, so browsing can take the Backward
            // path from this call.
            handlePaymentResult(mode, stateResponse)
        }
    }

    private fun handlePaymentResult(paymentAction: PaymentMode, result: ScreenState) {
        paymentMode = paymentAction
        when (result) {
            is ScreenState.Success<*> -> {
                // Only InitiationRequiredData and CreditCardTransaction are handled; success with
                // any other data posts nothing, so the state stays Loading.
                when (val data = result.data) {
                    is InitiationRequiredData -> {
                        postState(
                            State.RedirectInitiation(
                                data.redirect,
                                data.continuePaymentTransactionParams
                            )
                        )
                    }
                    is CreditCardTransaction -> {
                        when (data.status) {
                            CreditCardTransactionStatus.OK -> {
                                when {
                                    // Branch order matters: with finishAfterPayment true and
                                    // MAKE_PAYMENT the result is Confirm plus Finish; BROWSE never
                                    // matches the first branch and always goes Backward;
                                    // MAKE_PAYMENT with finishAfterPayment false fires Confirm and
                                    // reloads through initPayment.
                                    finishAfterPayment && paymentAction == PaymentMode.MAKE_PAYMENT -> {
                                        paymentRouter.change(PaymentAction.Confirm)
                                        postState(State.Finish)
                                    }
                                    paymentAction == PaymentMode.BROWSE -> postState(State.Backward)
                                    else -> {
                                        paymentRouter.change(PaymentAction.Confirm)
                                        initPayment()
                                    }
                                }
                            }
                            CreditCardTransactionStatus.REDIRECT_3DS_REQUIRED -> {
                                val redirect = data.redirect
                                // A 3DS status without a redirect posts no state.
                                if (redirect != null) postState(State.Redirect3DS(redirect))
                            }
                            CreditCardTransactionStatus.NO_REDIRECT_OCCURRED,
                            CreditCardTransactionStatus.DECLINED,
                            CreditCardTransactionStatus.FAILED -> {
                                // These three statuses share one error with code 0; the text says
                                // saving failed in BROWSE mode and payment failed otherwise.
                                postState(
                                    ScreenState.Error(0, ComponentHolder.component.getString(
                                        when (paymentAction) {
                                            PaymentMode.BROWSE -> R.string.payments_card_failed_to_save_card
                                            else -> R.string.payments_card_failed_to_payment
                                        }
                                    ))
                                )
                            }
                        }
                    }
                }
            }
            else -> postState(result)
        }
    }

    fun startMainCCPaymentsFlow() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { startMainCCPaymentsFlowCoroutine() }
    }

    /** A failure before any HTTP status (RestResponse's -1): no connection. */
    private val ScreenState.Error.isNoConnectionError: Boolean get() = code == -1

    /**
     * Since handlePaymentResult is private, this bridge is how callers outside the class reach it,
     * and it also updates that view model's paymentMode.
     */
    companion object {
        /** The result handler, as the view model's steps in other files call it. */
        fun handlePaymentResult(viewModel: PaymentsViewModel, paymentAction: PaymentMode, result: ScreenState) =
            viewModel.handlePaymentResult(paymentAction, result)
    }

    /**
     * These states extend ScreenState, so they are posted through postState and read from getState
     * alongside Loading and Error.
     */
    sealed class State : ScreenState() {
        data class NewCard(val mode: PaymentMode) : State()
        data class CreditCardsList(val mode: PaymentMode) : State()
        data class Redirect3DS(val redirect: CreditCardRedirect) : State()
        /**
         * Unlike Redirect3DS, the redirect here may be null, because it is copied straight from
         * InitiationRequiredData.
         */
        data class RedirectInitiation(val redirect: CreditCardRedirect?, val continuePaymentTransactionParams: ContinuePaymentTransactionParams) : State()
        data class InitPaymentError(val msg: String) : State()
        object StripeBalance : State()
        object BalanceRecalculationWarning : State()
        object CCDebtPayment : State()
        object Finish : State()
        object Backward : State()
        object RequestPayout : State()
        object ChoiceDebtPaymentMethod : State()
        object Balance : State()
    }
}
