/*
 * Fetches the statement list for one year through the given statement API.
 */
package app.repository

import app.network.StatementApi
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementsRequest

class StatementsByYearLoader(private val year: Int) {
    suspend fun loadStatementsByYear(scope: StatementApi) =
        scope.getStatementList(StatementsRequest(year))
}
