package com.telsaria.taxi.mobile.driver.ui.sumup

import app.common.getFormattedString
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.SumupPaymentData
import com.telsaria.taxi.mobile.driver.db.data.SumupToken
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/** A failure before any HTTP status (RestResponse's -1): no connection. */
private val ScreenState.Error.isNetworkError: Boolean get() = code == -1

abstract class BaseSumupViewModel : BaseViewModel() {

    var token: SumupToken? = null

    abstract fun onSuccess()

    abstract fun onError(message: String?)

    abstract fun onCancelled()

    abstract fun onRetry()

    /**
     * Each subclass decides how loading is shown.
     */
    abstract fun setLoading(loading: Boolean)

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
