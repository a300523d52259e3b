/*
 * Reads the current settings and driver status, then posts a ChangeNextStatus state with that
 * status and a copy of the configured finish-dialog statuses.
 */
package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import kotlinx.coroutines.flow.first

class ChangeFinishStateJob(
    private val viewModel: FinishJobDialogViewModel
) {

    suspend fun run() {
        val settings = viewModel.settingsFlow.first()
        val driverStatus = viewModel.statusFlow.first()

        val state = FinishJobDialogViewModel.State.ChangeNextStatus(
            driverStatus,
            ArrayList(settings.jobFinishDialogDriverStatuses)
        )

        viewModel.screenState.post(state)
    }
}
