/*
 * Builds the DownloadReportsViewModel for DownloadReportsFragment from the fragment's arguments
 * bundle.
 */
package reports2

import com.telsaria.taxi.mobile.driver.ui.settings.vm.DownloadReportsViewModel
import reports.ReportListItem
import java.util.UUID

class ReportsViewModelFactory(
    private val fragment: DownloadReportsFragment
) : () -> DownloadReportsViewModel {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DownloadReportsViewModel {
        // requireArguments throws when no bundle was set. A missing or wrongly typed entry makes
        // the casts below throw.
        val args = fragment.requireArguments()
        return DownloadReportsViewModel(
            statementId = args.getSerializable("ARG_STATEMENT_ID") as UUID,
            reportListItems = args.getSerializable("ARG_REPORTS") as MutableList<ReportListItem>
        )
    }
}
