/*
 * Tests the download dialog's view model with three reports. With none ticked, starting a download
 * gives DownloadUnavailableState. After the first and third are ticked, it gives
 * DownloadReportsState with the statement id and just those two reports, in list order.
 */
package app.statements

import android.os.Looper
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.ui.settings.vm.DownloadReportsViewModel
import com.telsaria.taxi.mobile.driver.ui.settings.vm.DownloadReportsViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reports.ReportListItem
import java.util.UUID

/** The download dialog's rule: only the reports ticked are downloaded, and with none ticked the driver is asked to pick. */
@RunWith(RobolectricTestRunner::class)
class StatementsRulesTest {
    @Test
    fun onlyTheTickedReportsAreDownloaded() {
        val statementId = UUID.randomUUID()
        // All items start unticked, and the ticks below change these same objects after the view
        // model already holds them.
        val items = listOf("jobs.csv", "summary.csv", "fuel.csv").map { ReportListItem(Report(UUID.randomUUID(), it, null), false) }
        val viewModel = DownloadReportsViewModel(statementId, items)
        viewModel.startDownload()
        // Runs the main-thread work queued by startDownload before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.getState().value is State.DownloadUnavailableState)
        items[0].isChecked = true
        items[2].isChecked = true
        viewModel.startDownload()
        shadowOf(Looper.getMainLooper()).idle()
        val download = viewModel.getState().value as State.DownloadReportsState
        assertEquals(statementId, download.statementId)
        assertEquals(listOf("jobs.csv", "fuel.csv"), download.reports.map { it.fileName })
    }
}
