/*
 * Reports a batch of stability issues to the server in a single StabilityIssuesRequest and returns
 * the API's reply.
 */
package app.repository

import app.network.StabilityApi
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.network.pojo.stability.StabilityIssuesRequest

internal class StabilityIssuesSender(
    private val issues: List<StabilityIssue>
) {
    suspend fun send(api: StabilityApi) =
        api.reportIssues(StabilityIssuesRequest(issues))
}
