/*
 * Holds the report items offered for one statement and posts them as Success when created.
 * startDownload turns the checked items into a download state carrying statementId, or posts a
 * message when nothing is checked. Each item's isChecked is read at call time, so the result
 * reflects the items' state at that moment.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import reports.ReportListItem
import com.telsaria.taxi.mobile.driver.db.data.Report
import app.common.getFormattedString
import app.viewmodel.BaseViewModel
import java.util.UUID

/**
 * vm экрана выбора списка отчетов для скачивания
 *
 */
class DownloadReportsViewModel(
    private val statementId: UUID,
    val reportListItems: List<ReportListItem>
) : BaseViewModel() {

    init {
        postState(ScreenState.Success(reportListItems))
    }

    /**
     * Проверка на выбранные отчеты и возврат списка отчетов на скачивание
     *
     */
    fun startDownload() {
        var selected = false
        for (reportListItem in reportListItems) {
            if (reportListItem.isChecked) {
                selected = true
                break
            }
        }
        // With no checked item, a localized prompt to select files is posted instead; otherwise
        // the checked items' reports go out in list order.
        if (selected) {
            val reports = reportListItems.filter(ReportListItem::isChecked).map(ReportListItem::report)
            // Copied into an ArrayList because DownloadReportsState declares that type.
            postState(State.DownloadReportsState(statementId, ArrayList(reports)))
        } else {
            postState(State.DownloadUnavailableState(getFormattedString(R.string.downloadReportsDialog_select_files_message)))
        }
    }

    sealed class State : ScreenState() {

        class DownloadUnavailableState(
            val message: String
        ) : State()

        class DownloadReportsState(
            val statementId: UUID,
            val reports: ArrayList<Report>
        ) : State()
    }
}
