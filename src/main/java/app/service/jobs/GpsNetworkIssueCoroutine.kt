/*
 * Reports the stability issue type given at construction through the form spec when invoked.
 */
package app.service.jobs

import app.repository.FormSpecProvider
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue

class GpsNetworkIssueCoroutine(private val issueType: StabilityIssue.Type) {
    suspend operator fun invoke() {
        FormSpecProvider.getFormSpec().reportIssue(issueType)
    }
}
