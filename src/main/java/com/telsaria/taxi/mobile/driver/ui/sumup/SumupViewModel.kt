/*
 * Handles card payment for one booking through SumUp by posting screen states. It starts with a
 * permission check. getCredentials then fetches a SumupToken, stores it in sumupToken and hands
 * off to checkPayment. runTransaction builds a StartPayment from the stored token and the booking
 * loaded by bookingId. onSuccess re-checks the booking's payments, while every error state offers
 * a retry that calls getCredentials(false).
 */
package com.telsaria.taxi.mobile.driver.ui.sumup

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.SumupPaymentData
import com.telsaria.taxi.mobile.driver.db.data.SumupToken
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTransaction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import logging.LogMasker
import app.core.AppPrefs2
import app.core.AppPrefs as AppSettings
import app.repository.BookingRepositoryHolder
import app.repository.LazyHolder
import java.util.UUID

class SumupViewModel(val bookingId: UUID) : BaseSumupViewModel() {

    /**
     * This class only reads the list's size, which runTransaction uses as the next transaction id.
     */
    val transactions = ArrayList<SumupTransaction>()

    init {
        postState(State.CheckPermissions)
    }

    override fun getCredentials(useSumup: Boolean) {
        postState(State.Loading(getFormattedString(R.string.sumup_requestForCredentialsMessage)))

        // The fetch runs inside runMessageProcessing, so the Loading state above is posted before
        // the request starts.
        runMessageProcessing {
            val result = LazyHolder.lazyInstance.value.fetchResponse(useSumup)
            if (result is ScreenState.Success<*>) {
                val token = result.data as? SumupToken
                if (token != null) {
                    sumupToken = token

                    // Once a token is stored, the flow first checks the booking's existing
                    // transactions instead of offering a payment straight away.
                    checkPayment()
                }
            } else if (result is ScreenState.Error) {
                val errMsg = errorMessage(result)
                postState(State.SumUpError(errMsg) {
                    // Retries always pass false, whatever value the first call used.
                    getCredentials(false)
                })
            } else {
                postState(result)
            }
        }
    }

    /** Checks the booking's SumUp transactions; ready for payment, complete or an error follows. */
    fun checkPayment() {
        runMessageProcessing { CheckPaymentJob(this@SumupViewModel).run() }
    }

    override fun onCancelled() {
        postState(State.SumUpError(getFormattedString(R.string.sumup_requestForCredentialsError)) {
            getCredentials(false)
        })
    }

    override fun runTransaction() {
        val token = sumupToken
        // The token and the id are both read when the method is called, before the job runs; if
        // the list already holds two transactions, the new one gets id 2.
        val transactionId = transactions.size

        runMessageProcessing {
            // If the booking is missing or has no price, the job ends without posting any state,
            // so the current state stays in place.
            val p = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
                ?: return@runMessageProcessing

            if (p.price == null) {
                return@runMessageProcessing
            }

            val state = if (token == null) {
                State.SumUpError(getFormattedString(R.string.sumup_requestForCredentialsError)) {
                    getCredentials(false)
                }
            } else {
                // Passenger contact is passed only when the SUMUP_SHARE_PASSENGER_CREDENTIALS
                // preference is true; the first passenger with an email or a phone then supplies
                // both fields, and either one may still be null.
                val (passengerEmail, passengerPhone) = if (AppPrefs2.preferences.getBoolean("SUMUP_SHARE_PASSENGER_CREDENTIALS", false)) {
                    val passenger = p.passengers.firstOrNull {
                        it.email != null || it.phoneNumber != null
                    }
                    if (passenger == null) {
                        Pair(null, null)
                    } else {
                        val passEmail = passenger.email
                        val passPhone = passenger.phoneNumber
                        Pair(passEmail, passPhone)
                    }
                } else {
                    Pair(null, null)
                }
                val amount = p.price!!.posPrice()
                // The configured currency code
                val currencyCode = AppSettings.Currency.code()
                // The booking id is the payment's reference string, and the title is formatted
                // from the booking number.
                val transactionData = SumupPaymentData(
                    token.affiliateKey,
                    token.token,
                    amount,
                    currencyCode,
                    bookingId.toString(),
                    getFormattedString(p.number, resId = R.string.sumup_transactionTitle),
                    transactionId,
                    passengerEmail,
                    passengerPhone
                )
                State.StartPayment(transactionData)
            }

            postState(state)
        }
    }

    /**
     * A reported success is not taken as final; checkPayment reads the transactions again to
     * choose the next state.
     */
    override fun onSuccess() {
        checkPayment()
    }

    override fun onError(reason: String?) {
        LogMasker.logWarning("transaction failed with error $reason")
        // A null reason falls back to the generic transaction error text, and the retry fetches
        // credentials again.
        val message = reason ?: getFormattedString(R.string.sumup_transaction_errorMsg)
        postState(State.SumUpError(message) {
            getCredentials(false)
        })
    }
}
