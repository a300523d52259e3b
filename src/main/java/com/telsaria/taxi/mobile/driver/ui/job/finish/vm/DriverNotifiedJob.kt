package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import app.repository.BaseRepository
import app.repository.BookingRepositoryHolder
import app.repository.SplitPaymentNotifiedAction

class DriverNotifiedJob(
    private val viewModel: SplitPaymentReminderDialogViewModel
) {

    suspend fun run() {
        val bookingRepository = BookingRepositoryHolder.getBookingRepository()
        // Records the reminder as acknowledged for this booking, so Dismiss is posted only after
        // the update returns.
        BaseRepository.database.withTransaction { SplitPaymentNotifiedAction(bookingRepository, viewModel.bookingId)() }

        viewModel.postState(SplitPaymentReminderDialogViewModel.State.Dismiss)
    }
}
