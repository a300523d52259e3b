package com.telsaria.taxi.mobile.driver.ui.sumup

import app.common.getFormattedString
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.SumupPaymentData
import com.telsaria.taxi.mobile.driver.db.data.SumupToken
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/** A failure before any HTTP status (RestResponse's -1): no connection. */
private val ScreenState.Error.isNetworkError: Boolean get() = code == -1

abstract class BaseSumupViewModel : BaseViewModel() {

    var sumupToken: SumupToken? = null

    abstract fun onSuccess()

    abstract fun onError(message: String?)

    abstract fun onCancelled()

    /** Fetches the SumUp credentials; the first call asks for SumUp's own (useSumup), retries don't. */
    abstract fun getCredentials(useSumup: Boolean)

    /** Starts a payment with the stored credentials. */
    abstract fun runTransaction()

    /** The ready-for-payment button: starts a payment. */
    open fun onRetry() = runTransaction()

    /**
     * Loading ends (false) once the Bluetooth permissions are in place; the credentials are
     * fetched then.
     */
    open fun setLoading(loading: Boolean) {
        if (!loading) getCredentials(true)
    }

    /** Runs a step of the flow in the view model's scope. */
    fun runMessageProcessing(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /**
     * SumUpError carries its own retry action, which the error button calls directly.
     */
    sealed class State : ScreenState() {
        class Loading(
            val text: String
        ) : State()

        class StartPayment(
            val paymentData: SumupPaymentData
        ) : State()

        object CheckPermissions : State()

        class ReadyForPayment(
            val title: String,
            val message: String
        ) : State()

        object PaymentComplete : State()

        object PermissionsNotGranted : State()

        class SumUpError(
            val message: String,
            val retryAction: () -> Unit
        ) : State()
    }

    companion object {

        /**
         * Order matters: a network error wins over any server text, then a non-empty server
         * message, and only then the generic server error.
         */
        fun errorMessage(error: ScreenState.Error): String {
            return when {
                error.isNetworkError -> getFormattedString(R.string.networkError)
                !error.message.isNullOrEmpty() -> error.message
                else -> getFormattedString(R.string.serverError)
            }
        }
    }
}
