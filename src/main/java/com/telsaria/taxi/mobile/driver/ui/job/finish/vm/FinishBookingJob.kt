/*
 * Reads the booking and driver status. It posts a POS-terminal payment step when
 * needPayByPosTerminal() is true, and otherwise a Finish state carrying the driver status.
 */
package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import kotlinx.coroutines.flow.first

class FinishBookingJob(
    private val viewModel: FinishJobDialogViewModel
) {

    suspend fun run() {
        val booking = viewModel.bookingFlow.first()
        val driverStatus = viewModel.statusFlow.first()

        val state = if (booking.needPayByPosTerminal()) {
            FinishJobDialogViewModel.State.PayByPosTerminal(booking.id)
        } else {
            FinishJobDialogViewModel.State.Finish(booking.id, driverStatus)
        }
        viewModel.screenState.post(state)
    }
}
