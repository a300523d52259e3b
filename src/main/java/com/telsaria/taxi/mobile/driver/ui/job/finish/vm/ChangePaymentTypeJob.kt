/*
 * Builds the payment-type change step of the finish dialog from the booking's price and posts it
 * to the view model's screen state. Whether main or additional payment types are offered depends
 * on booking.isChangeMainPaymentTypeAvailable(). A null price, or a null additional type in that
 * branch, stops the job with IllegalStateException.
 */
package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import kotlinx.coroutines.flow.first

class ChangePaymentTypeJob(
    private val viewModel: FinishJobDialogViewModel
) {

    suspend fun run() {
        val booking = viewModel.bookingFlow.first()
        val price = booking.price ?: error("Price must be not null on finish job")
        val availableOptions = if (booking.isChangeMainPaymentTypeAvailable()) {
            price.availableMainPaymentTypes
        } else {
            price.availableAdditionalPaymentTypes
        }
        val currentPrice = booking.price ?: error("Price must be not null on finish job")
        val currentType = if (booking.isChangeMainPaymentTypeAvailable()) {
            currentPrice.mainPaymentType
        } else {
            currentPrice.additionalPaymentType ?: error("Additional payment type must be not null")
        }

        // With exactly one available option, the state switches to the option whose code differs
        // from the current type. Any other count opens a selection dialog listing every option.
        val state = if (availableOptions.size == 1) {
            FinishJobDialogViewModel.State.ChangePaymentType(
                booking.id,
                availableOptions.first { it.code != currentType.code },
                currentType
            )
        } else {
            FinishJobDialogViewModel.State.ChangePaymentTypeDialog(booking.id, availableOptions, currentType)
        }

        viewModel.screenState.post(state)
    }
}
