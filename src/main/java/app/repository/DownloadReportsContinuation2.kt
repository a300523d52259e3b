/*
 * Fetches a statement document for a report. A report with no document yet asks the server to
 * generate one for the driver. Otherwise the existing document is requested by its id.
 */
package app.repository

import app.network.StatementApi
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.network.pojo.statements.DocumentGenerateRequest
import com.telsaria.taxi.mobile.driver.network.pojo.statements.DocumentRequest
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementDocumentResponse
import java.util.UUID

internal class DownloadReportsContinuation2(val report: Report, val driverId: UUID) {
    suspend fun invoke(api: StatementApi): RestResponse<StatementDocumentResponse> {
        return if (report.documentId == null) {
            val reportId = report.id
            // A report that lacks both a document id and its own id fails here with
            // IllegalStateException, before any request is sent.
            val request = DocumentGenerateRequest(driverId, checkNotNull(reportId))

            api.generateStatementDocument(request)

        } else {
            val documentId = report.documentId
            val request = DocumentRequest(documentId)

            api.getStatementDocument(request)
        }
    }

}
