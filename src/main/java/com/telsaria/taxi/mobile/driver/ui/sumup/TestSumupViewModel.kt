/*
 * Runs a test payment with SumUp credentials, apart from any booking. init loads the driver and
 * only then posts CheckPermissions. getCredentials stores the fetched SumupToken and posts
 * ReadyForPayment, and runTransaction posts StartPayment for a fixed 1.0 in the configured
 * currency. After a finished or failed test, the retry runs another transaction with the stored
 * token rather than fetching credentials again.
 */
package com.telsaria.taxi.mobile.driver.ui.sumup

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.SumupPaymentData
import com.telsaria.taxi.mobile.driver.db.data.SumupToken
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.core.AppPrefs as AppSettings
import app.repository.DriverRepositoryProvider
import app.repository.LazyHolder
import java.math.BigDecimal
import java.util.UUID

class TestSumupViewModel : BaseSumupViewModel() {
    /**
     * Set once in init and used only for the test payment's contact email and phone; it stays null
     * until awaitDriver returns.
     */
    private var driver: Driver? = null

    init {
        runMessageProcessing {
            driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()

            // The first state is posted only after the driver has been awaited.
            postState(State.CheckPermissions)
        }
    }

    override fun getCredentials(useSumup: Boolean) {
        postState(State.Loading(getFormattedString(R.string.sumup_requestForTestCredentialsLoading)))

        runMessageProcessing {
            // The useSumup argument is not used here; the test credentials come from
            // fetchRawResponse.
            val result = LazyHolder.lazyInstance.value.fetchRawResponse()
            if (result is ScreenState.Success<*>) {
                val token = result.data as? SumupToken
                if (token != null) {
                    sumupToken = token

                    // The action button title is also formatted into the success message.
                    val retry = getFormattedString(R.string.sumup_actionButton_readyForTestTransactionTitle)
                    val message = getFormattedString(
                        retry,
                        resId = R.string.sumup_requestForTestCredentialsSuccess
                    )
                    postState(State.ReadyForPayment(message, retry))
                }
            } else if (result is ScreenState.Error) {
                val errMsg = errorMessage(result)
                postState(State.SumUpError(errMsg) {
                    getCredentials(false)
                })
            } else {
                postState(result)
            }
        }
    }

    override fun onCancelled() {
        postState(State.SumUpError(getFormattedString(R.string.sumup_requestForTestCredentialsError)) {
            getCredentials(false)
        })
    }

    override fun runTransaction() {
        val token = sumupToken

        // Unlike the booking flow, the state is built synchronously here, with no booking to load.
        val state = if (token == null) {
            State.SumUpError(getFormattedString(R.string.sumup_requestForTestCredentialsError)) {
                getCredentials(false)
            }
        } else {
            // Each test uses a fresh random UUID as its reference and transaction id 0; if the
            // driver has not loaded, email and phone are null.
            val transactionData = SumupPaymentData(
                token.affiliateKey,
                token.token,
                BigDecimal.valueOf(1.0),
                AppSettings.Currency.code(),
                UUID.randomUUID().toString(),
                getFormattedString(R.string.sumup_testTransaction_title),
                0,
                driver?.profile?.email,
                driver?.profile?.mobilePhone
            )
            State.StartPayment(transactionData)
        }

        postState(state)
    }

    override fun onSuccess() {
        // A successful test is reported through the SumUpError state with its own message, and its
        // action starts another test transaction.
        postState(State.SumUpError(getFormattedString(R.string.sumup_cancelledTestTransactionMessage)) {
            runTransaction()
        })
    }

    override fun onError(reason: String?) {
        // The retry reruns the transaction with the current token instead of fetching credentials
        // again.
        val message = reason ?: getFormattedString(R.string.sumup_testTransaction_errorMsg)
        postState(State.SumUpError(message) {
            runTransaction()
        })
    }
}
