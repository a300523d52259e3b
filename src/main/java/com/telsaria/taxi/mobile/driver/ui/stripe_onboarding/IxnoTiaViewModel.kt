/*
 * Holds the onboarding screen state in a LiveData that the fragment observes, and subclasses
 * supply the initial load and loadAccountState. startOnboarding reads the stored Stripe Connect
 * settings, asks the repository to create a payment session, and posts a StartOnboarding state
 * built around the returned token. After the onboarding UI closes, validateAccountDetailsFullness
 * checks payment methods. If they pass, it starts AccountDetailsValidation; if not, it posts an
 * ErrorWithRetry whose retry action calls the same method again.
 */
package com.telsaria.taxi.mobile.driver.ui.stripe_onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeSessionRequest
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs2
import app.core.StripeConnectTypeToken
import app.network.json.GsonProvider
import kotlinx.coroutines.launch
import livedata.MutableStateLiveData
import logging.Logger as AppLog
import app.repository.FactoryHolder
import app.repository.ManageAccountRepository
import app.viewmodel.BaseViewModel
import com.stripe.android.connect.EmbeddedComponentManager as OnboardingClient
import com.stripe.android.connect.PrivateBetaConnectSDK
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stage 1: opens web dialog with onboarding form
 * Stage 2: validates if all required account details are in place
 *  If driver has an allowed payment method - loads account state
 *  Otherwise - shows registry error with retry
 */
@OptIn(PrivateBetaConnectSDK::class)
abstract class IxnoTiaViewModel : BaseViewModel() {

    /**
     * Created on first access. Because it is declared above the init block, its delegate already
     * exists when loadInitData runs.
     */
    private val stateLiveData by lazy { MutableStateLiveData<ScreenState>() }

    abstract fun loadInitData()

    abstract suspend fun loadAccountState(): ScreenState

    /**
     * showBackButton defaults to false, and only Undefined and Ready let callers set it. The
     * fragment uses it to choose between navigateTo() and runWithProgress(null).
     */
    sealed class State(val showBackButton: Boolean = false) : ScreenState() {
        object AccountCreated : State()

        object AccountNotConfiguredError : State()

        object AccountOnboardingSkipped : State()

        class Undefined(showBackButton: Boolean = false): State(showBackButton)

        class Ready(val startButtonVisible: Boolean, showBackButton: Boolean = false) :
            State(showBackButton)

        /**
         * onRetry is a reference back to the method that produced the error, so retrying repeats
         * that whole request.
         */
        class ErrorWithRetry(val error: ScreenState.Error, val onRetry: () -> Unit) : State()

        /**
         * Carries the component manager that the fragment turns into an onboarding controller.
         */
        class StartOnboarding(
            val session: OnboardingClient
        ) : State()
    }

    /**
     * Runs during superclass construction, so a subclass's own property initializers have not run
     * yet when loadInitData() is called.
     */
    init {
        loadInitData()
    }

    override fun getState(): MutableLiveData<ScreenState> = stateLiveData

    open fun startOnboarding() {
        AppLog.logWarning("startOnboarding")

        // Throws before any coroutine starts, so missing settings or a null public key surface on
        // the caller's thread, for example inside the click handler.
        val stripeConnect = readStripeConnect()
        val mobilePublicKey = stripeConnect.publicKey ?: throw IllegalArgumentException(
            "Public key cannot be null when start onboarding"
        )

        viewModelScope.launch {
            when (val result = (FactoryHolder.manageAccountRepository.value as ManageAccountRepository)
                .createPaymentSession(StripeSessionRequest.SessionAction.CREATE)) {
                is ScreenState.Success<*> -> {
                    // A null or non-String payload becomes ErrorWithRetry with Error(-1, null),
                    // and retrying calls startOnboarding again.
                    val state = (result.data as? String)
                        .let { sessionToken ->
                            if (sessionToken == null) {
                                AppLog.logWarning("stripe connect session token is null")
                                State.ErrorWithRetry(
                                    ScreenState.Error(-1, null),
                                    ::startOnboarding
                                )
                            } else {
                                // The prefetched token is used once, later requests create a new session
                                val isFirstAttempt = AtomicBoolean(true)
                                // The client-secret callback returns the prefetched token on its
                                // first call only. getAndSet(false) keeps this true for a single
                                // call even when calls run concurrently. Later calls create a new
                                // session and return its String data, or null on failure.
                                State.StartOnboarding(
                                    OnboardingClient(
                                        mobilePublicKey,
                                        fetchClientSecret = {

                                            AppLog.logWarning("prefetchClientSecretCallback")

                                            if (isFirstAttempt.getAndSet(false)) {
                                                sessionToken
                                            } else {
                                                (FactoryHolder.manageAccountRepository.value as ManageAccountRepository)
                                                    .createPaymentSession(StripeSessionRequest.SessionAction.CREATE)
                                                    .let { sessionResponse ->
                                                        if (sessionResponse is ScreenState.Success<*>) {
                                                            sessionResponse.data as? String
                                                        } else {
                                                            null
                                                        }
                                                    }
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    // Both outcomes, the retryable error and the onboarding state, are posted on
                    // this one line.
                    postState(state)
                }

                is ScreenState.Error -> postState(
                    State.ErrorWithRetry(result, ::startOnboarding)
                )
                else -> {
                    //nothing; keep state unchanged
                }
            }
        }
    }

    open fun validateAccountDetailsFullness() {
        AppLog.logWarning("validateAccountDetailsFullness")

        viewModelScope.launch {
            // A success is expected to carry a Boolean that tells whether an allowed payment
            // method exists.
            val result = (FactoryHolder.manageAccountRepository.value as ManageAccountRepository)
                .loadPaymentMethods()

            // There is no else branch, so any result other than Success or Error posts nothing.
            when (result) {
                is ScreenState.Success<*> -> {
                    (result.data as? Boolean).takeIf { allowedPaymentExists ->
                        if (allowedPaymentExists == true) {
                            // Validation runs in its own coroutine. The true or false values below
                            // only feed takeIf, and its result is discarded.
                            viewModelScope.launch { AccountDetailsValidation(this@IxnoTiaViewModel).validate() }
                            true
                        } else {
                            // Reached when the data is false, null or not a Boolean, and it posts
                            // the registry error with this method as the retry action.
                            postState(
                                State.ErrorWithRetry(
                                    ScreenState.Error(messageResId = R.string.stripeRegistrationFragment_registryError),
                                    ::validateAccountDetailsFullness
                                )
                            )
                            false
                        }
                    }
                }

                is ScreenState.Error -> postState(
                    State.ErrorWithRetry(result, ::validateAccountDetailsFullness)
                )
            }
        }
    }

    companion object {

        /**
         * Reads the JSON stored under "STRIPE_CONNECT" and parses it with Gson using
         * StripeConnectTypeToken. It throws IllegalArgumentException when the key is absent or the
         * JSON parses to null, and Gson itself throws on malformed JSON.
         */
        fun readStripeConnect(): StripeConnect {
            return AppPrefs2.preferences
                .getString("STRIPE_CONNECT", null)
                .let { json ->
                    (
                        if (json != null)
                            GsonProvider.gson.fromJson<StripeConnect?>(json, StripeConnectTypeToken().type)
                        else
                            null
                        ) as StripeConnect?
                }
                ?: throw IllegalArgumentException("cannot be null when start onboarding")
        }
    }
}
