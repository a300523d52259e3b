/*
 * Reports one stability issue to the stability API. The issue is wrapped as a single-element list
 * in an issues request, and the server's response is returned.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse
import app.network.StabilityApi
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.network.pojo.stability.StabilityIssuesRequest

internal class TestPushNotReceivedContinuation2(val issue: StabilityIssue) {
    suspend fun invoke(api: StabilityApi): RestResponse<*> {
        val request = StabilityIssuesRequest(listOf(issue))
        return api.reportIssues(request)
    }
}
