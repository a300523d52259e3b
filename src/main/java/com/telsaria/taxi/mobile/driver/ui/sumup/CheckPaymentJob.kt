/*
 * Checks how much of a booking's POS price has already been paid through SumUp and posts the
 * matching screen state to SumupViewModel. It loads the booking, fetches its transactions by the
 * booking id and stores them in the view model's list. It then sums the successful amounts and
 * posts ready-for-payment, payment-complete, or an error whose retry calls checkPayment.
 */
package com.telsaria.taxi.mobile.driver.ui.sumup

import app.common.DecimalUtils
import app.common.getFormattedString
import app.repository.BookingRepositoryHolder
import app.repository.LazyHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTransaction
import com.telsaria.taxi.mobile.driver.ui.sumup.BaseSumupViewModel.State
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal
import logging.LogMasker

class CheckPaymentJob(
    private val viewModel: SumupViewModel
) {

    suspend fun run() {
        val bookingId = viewModel.bookingId
        // A missing booking or a missing price ends the check with no state posted, so the screen
        // keeps whatever it showed before.
        val booking =
            BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId) ?: return
        val totalPrice = booking.price?.posPrice() ?: return
        viewModel.postState(State.Loading(getFormattedString(R.string.sumup_requestTransactions_message)))
        val result =
            LazyHolder.lazyInstance.value.fetchByUuid(bookingId, limit = -1)
        if (result is ScreenState.Success<*>) {
            val transactions =
                result.data as? List<SumupTransaction> ?: return
            LogMasker.warning("check payment, number of transactions: ${transactions.size}")
            // Replaces the list rather than appending to it, so repeated checks don't count a
            // transaction twice.
            viewModel.transactions.clear()
            viewModel.transactions.addAll(transactions)
            // Only SUCCESSFUL amounts are summed, matched case-insensitively: SUCCESSFUL 10.00,
            // FAILED 5.00 and successful 2.50 give 12.50.
            var totalPaid = BigDecimal.valueOf(0.0).setScale(2)
            for (d in viewModel.transactions
                .filter { it.status.equals("SUCCESSFUL", ignoreCase = true) }
                .map { BigDecimal(it.amount) }) {
                totalPaid = totalPaid.add(d)
            }
            LogMasker.warning("total price: $totalPrice, total paid: $totalPaid")
            when {
                // signum() is 0 only for a zero sum, so when nothing has been paid yet the payment
                // can start.
                DecimalUtils.isNullOrZero(totalPaid.signum()) -> {
                    viewModel.postState(State.ReadyForPayment(
                        R.string.sumup_readyForTransactionMessage.getFormattedString(
                            getFormattedString(R.string.sumup_actionButton_readyForTransactionTitle)
                        ),
                        getFormattedString(R.string.sumup_actionButton_readyForTransactionTitle)
                    ))
                }
                totalPrice == totalPaid -> {
                    viewModel.postState(State.PaymentComplete)
                }
                else -> {
                    viewModel.postState(
                        State.SumUpError(
                            getFormattedString(R.string.sumup_requestTransactionsError),
                            viewModel::checkPayment
                        )
                    )
                }
            }
        } else if (result is ScreenState.Error) {
            val message = BaseSumupViewModel.errorMessage(result)
            viewModel.postState(State.SumUpError(message, viewModel::checkPayment))
        } else {
            // Any other result state is posted unchanged.
            viewModel.postState(result)
        }
    }
}
