/*
 * save removes the given stability issues from the local database table in one deleteAll call.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue

internal class StabilityIssueSaver(
    private val issues: List<StabilityIssue>
) {
    suspend fun save(database: AppDatabase) {
        database.stabilityIssueDao().deleteAll(issues)
    }
}
