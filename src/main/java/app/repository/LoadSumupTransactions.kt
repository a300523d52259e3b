/*
 * Wraps limit and accountId in a SumupTransactionsRequest, sends it through the given SumupApi and
 * returns its reply.
 */
package app.repository

import app.network.SumupApi
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTransactionsRequest
import java.util.UUID

class LoadSumupTransactions(private val limit: Int, private val accountId: UUID) {
    suspend operator fun invoke(api: SumupApi) =
        api.getSumupTransactions(SumupTransactionsRequest(limit, accountId))
}
