/*
 * Loads reports for the given UUID and posts the outcome to StatementsViewModel. A successful
 * result becomes a ReportsState of list items, and any other state is forwarded unchanged.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.vm

import app.repository.ReportRepository
import app.repository.LazyHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Report
import reports.ReportListItem
import java.util.UUID

class OpenReportsDialogAction(
    private val uuid: UUID,
    private val viewModel: StatementsViewModel
) {
    suspend fun run() {
        val repository : ReportRepository by LazyHolder.lazyInstance

        val taskResult = repository.loadReports(uuid) as ScreenState
        if (taskResult is ScreenState.Success<*>) {
            // The data must be an ArrayList of Report, otherwise the safe cast yields null and the
            // !! throws a NullPointerException.
            val newState = StatementsViewModel.State.ReportsState(
                uuid, (taskResult.data as? ArrayList<Report>)!!
                    .map {
                        // Items start unchecked, so with two or more reports nothing is
                        // preselected.
                        ReportListItem(it, false)
                    }
                    .toCollection(ArrayList()).also {
                        // A single report is preselected
                        if (it.size == 1) {
                            it[0].isChecked = true
                        }
                    }
            )
            viewModel.postState(newState)
        } else {
            viewModel.postState((taskResult))
        }
    }
}
