/*
 * Pages driver news from the server into the local database using an offset that this mediator
 * keeps. REFRESH resets the offset to zero. Each non-empty page moves the offset forward and is
 * inserted inside a transaction. On a refresh, the same transaction also calls updateById with a
 * time shifted back from the current synced time.
 */
package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.core.TimeSync
import app.network.NewsApi
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.news.LoadNewsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.news.LoadNewsResponse
import java.util.Calendar

@ExperimentalPagingApi
class DriverNewsRemoteMediator(
        private val driverNewsApi: NewsApi,
        private val database: AppDatabase,
        private val pageSize: Int
) : RemoteMediator<Int, DriverNews>() {

    /**
     * Number of news items fetched since the last refresh, used as the offset of the next request.
     */
    private var offset = 0

    override suspend fun load(loadType: LoadType, state: PagingState<Int, DriverNews>): MediatorResult {
        when (loadType) {
            LoadType.REFRESH -> {
                // Starts over from the first item; the shift and update below are tied to this
                // case.
                offset = 0
            }
            LoadType.PREPEND -> {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            else -> {
                // do nothing
            }
        }
        // The request is built inside the lambda, so it reads the offset at call time.
        val response = RestManager.execute({
            val request = LoadNewsRequest(
                    pageSize,
                    offset,
                    state.config.pageSize
            )
            loadNews(request)
        }, driverNewsApi)
        if (response is RestResponse.Success<LoadNewsResponse>) {
            // A null body or null news list counts as empty.
            val news = response.data?.news.orEmpty()

            // An empty page ends paging and leaves both the offset and the database unchanged.
            if (news.isEmpty()) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            // Example: offset 0 with 20 items returned gives 20 for the next APPEND.
            offset += news.size
            // The update and the insert commit together or not at all.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    val date = TimeSync.now()
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Subtracts pageSize hours; with pageSize 20, that is 20 hours before the
                    // synced now.
                    calendar.add(Calendar.HOUR, -pageSize)
                    val time = calendar.time
                    database.driverNewsDao().updateById(time.time)
                }
                database.driverNewsDao().insertAll(news)
            }
            // A non-empty page means more may follow, so paging continues.
            return MediatorResult.Success(endOfPaginationReached = false)
        } else {
            // Any non-success response becomes a plain RuntimeException without a code.
            return MediatorResult.Error(RuntimeException())
        }
    }
}
