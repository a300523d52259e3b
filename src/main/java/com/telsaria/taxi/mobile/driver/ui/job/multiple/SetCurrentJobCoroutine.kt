/*
 * Decides whether a chosen booking can become the driver's current job and posts the outcome to
 * the view model. It awaits the driver, then checks three cases in order: already current,
 * switching not allowed, or switch.
 */
package com.telsaria.taxi.mobile.driver.ui.job.multiple

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger
import app.repository.getDatabase
import app.repository.PaymentsRepositoryHolder2.getPaymentsRepository as paymentsRepository
import app.common.getFormattedString
import quavirix.QuaviRixViewModel
import app.util.isNotTrue

internal suspend fun setCurrentJob(job: Booking, viewModel: QuaviRixViewModel) {
    val driver = paymentsRepository().awaitDriver()
    when {
        // An already-current job closes the dialog without touching the database.
        job.current -> {
            viewModel.postState(QuaviRixDialog.State.OnJobSelected)
        }
        driver.isSwitchBetweenJobsAvailable().isNotTrue() -> viewModel.postState(
            ScreenState.Error(msg = getFormattedString(resId = R.string.quaviRixDialog_switchErrorMsg))
        )
        else -> {
            // The state is posted only after startBooking returns, so the dialog closes once the
            // switch is stored.
            Logger.warn("setCurrentJob (job = ${job.id})")
            // switch current driver job
            getDatabase().bookingDao().startBooking(job.id)
            viewModel.postState(QuaviRixDialog.State.OnJobSelected)
        }
    }
}
