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
            apiBridge = appContainer.statementApi.value,
            call = { sendReport(driverId, report) }
        )

        // The response body is passed through unchanged as the success value.
        return response.toScreenState {
            it
        }
    }

    suspend fun cancelReport(driverId: UUID): ScreenState {
        val response = RestManager.execute(
            apiBridge = appContainer.statementApi.value,
            call = { cancelReport(driverId) }
        )

        return response.toScreenState {
            it
        }
    }

    suspend fun loadReportPage(driverId: Int): ScreenState {
        val response = RestManager.execute(
            apiBridge = appContainer.statementApi.value,
            call = { getReports(driverId) }
        )

        return response.toScreenState {
            // Only the records list reaches the screen, not the rest of the response.
            it.records
        }
    }
}
