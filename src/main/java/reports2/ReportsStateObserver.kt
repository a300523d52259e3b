/*
 * Reacts to DownloadReportsViewModel states for DownloadReportsFragment. A Success list goes to
 * the report adapter, and an unavailable state shows its message. A download state moves the work
 * to the shared view model and closes the dialog. Any other state is ignored.
 */
package reports2

import androidx.lifecycle.Observer
import app.common.showMessage
import app.config2.DownloadReportsContinuation
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.settings.vm.DownloadReportsViewModel
import reports.ReportListAdapter
import reports.ReportListItem

class ReportsStateObserver(
    private val fragment: DownloadReportsFragment
) : Observer<ScreenState> {
    override fun onChanged(state: ScreenState) {
        with(fragment) {
            when (state) {
                is ScreenState.Success<*> -> {
                    // Because generics are erased, any list passes this cast, and non-list data is
                    // skipped. The adapter cast throws if the recycler holds another adapter type.
                    @Suppress("UNCHECKED_CAST")
                    (state.data as? MutableList<ReportListItem>)?.let { reports ->
                        (binding.recycler.adapter as ReportListAdapter).submitList(reports)
                    }
                }
                is DownloadReportsViewModel.State.DownloadUnavailableState -> {
                    showMessage(state.message)
                }
                is DownloadReportsViewModel.State.DownloadReportsState -> {
                    sharedViewModel.run {
                        postState(ScreenState.Loading)
                        // Only one download runs at a time
                        job?.cancel()
                        // The previous job is cancelled before this one is stored, so a second
                        // download state replaces the first download.
                        val download = DownloadReportsContinuation(this, state.reports, state.statementId)
                        job = launch { download.run() }
                    }
                    dismiss()
                }
            }
        }
    }
}
