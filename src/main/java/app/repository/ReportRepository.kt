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

    suspend fun loadReports(statementId: UUID): ScreenState {
        val response = RestManager.execute(
            { loadReportsByStatementId(this, statementId) },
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

    /** The SumUp credentials (a SumupToken); refresh asks the server for a new token. */
    suspend fun fetchResponse(refresh: Boolean): ScreenState {
        val response = RestManager.execute({ SumupCredentialsLoader(refresh).load(this) }, api.sumupApi.value)
        return handleResponse(response, { ScreenState.Success(it.token) })
    }

    /** Tests the stored SumUp credentials; the result carries the token like [fetchResponse]. */
    suspend fun fetchRawResponse(): ScreenState {
        val response = RestManager.execute({ SumupTestCredentialsLambda()(this) }, api.sumupApi.value)
        return handleResponse(response, { ScreenState.Success(it.token) })
    }

    /** The SumUp transactions of one job (up to limit of them); an absent list reads as empty. */
    suspend fun fetchByUuid(jobId: UUID, limit: Int): ScreenState {
        val response = RestManager.execute({ LoadSumupTransactions(limit, jobId)(this) }, api.sumupApi.value)
        return handleResponse(response, { ScreenState.Success(it.transactions.orEmpty()) })
    }
}
