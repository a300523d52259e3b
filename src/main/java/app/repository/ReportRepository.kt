package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

/**
 * Each call returns the API result wrapped in a ScreenState for the screen to render.
 */
class ReportRepository : BaseRepository() {

    suspend fun sendReport(driverId: UUID, report: Report): ScreenState {
        val response = RestManager.execute(
            { DownloadReportsContinuation2(report, driverId).invoke(this) },
            api.statementApi.value
        )

        // The document is the success value.
        return response.toScreenState {
            ScreenState.Success(it.data.document)
        }
    }

    suspend fun cancelReport(driverId: UUID): ScreenState {
        val response = RestManager.execute(
            { loadReportsByStatementId(this, driverId) },
            api.statementApi.value
        )

        return response.toScreenState {
            ScreenState.Success(it.data.reports)
        }
    }

    suspend fun loadReportPage(driverId: Int): ScreenState {
        val response = RestManager.execute(
            { StatementsByYearLoader(driverId).loadStatementsByYear(this) },
            api.statementApi.value
        )

        return response.toScreenState {
            // Only the records list reaches the screen, not the rest of the response.
            ScreenState.Success(it.data.statements)
        }
    }
}
