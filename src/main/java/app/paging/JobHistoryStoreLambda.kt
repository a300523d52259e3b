/*
 * Stores one successful history page and advances the mediator's paging state, reading and
 * changing the mediator's offset and driverId.
 */
package app.paging

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListResponse

class JobHistoryStoreLambda(
    private val response: RestResponse.Success<HistoryListResponse>,
    private val mediator: JobHistoryRemoteMediator,
) {

    /**
     * Null data or a null job list does nothing, so the offset stays the same.
     */
    suspend operator fun invoke(database: AppDatabase) {
        response.data?.jobs?.let { jobList ->
            mediator.offset += jobList.size
            jobList.forEach {
                // Each job is tagged with the mediator's current driver before the insert.
                it.driverId = mediator.driverId
            }
            database.jobHistoryDao().insertAll(jobList)
        }
    }
}
