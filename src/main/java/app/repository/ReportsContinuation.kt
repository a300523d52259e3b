/*
 * Requests the report list for one statement by wrapping its id in a ReportsRequest.
 */
package app.repository

import app.network.StatementApi
import com.telsaria.taxi.mobile.driver.network.pojo.statements.ReportsRequest
import java.util.UUID

suspend fun loadReportsByStatementId(api: StatementApi, statementId: UUID) =
    api.getReportList(ReportsRequest(statementId = statementId))
