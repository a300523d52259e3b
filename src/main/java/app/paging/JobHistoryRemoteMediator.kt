/*
 * Fetches a driver's job history from the network in pages of the configured size and stores each
 * page in the local database, keeping a running offset into the server's list. A refresh resets
 * the offset to zero, while an append continues from where the last stored page ended. A prepend
 * always reports the end at once. When the network call returns an error, the local database
 * decides the outcome: if it has cached rows for the requested period, paging ends without an
 * error; otherwise the error is reported.
 */
package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import app.network.RequestException
import logging.Logger
import app.network.HistoryApi
import java.io.IOException
import java.util.UUID

@OptIn(ExperimentalPagingApi::class)
class JobHistoryRemoteMediator(
  internal val driverId: UUID,
  private val request: HistoryListRequest,
  private val api: HistoryApi,
  private val database: AppDatabase
) : RemoteMediator<Int, JobHistoryListItem>() {

  /**
   * Counts the jobs stored since the last refresh and is sent as the skip value. For example, with
   * a page size of 20, two full appends leave it at 40, so the next request skips 40.
   */
  internal var offset = 0

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Int, JobHistoryListItem>
  ): MediatorResult {

    try {
      if (loadType == LoadType.PREPEND) {
        return MediatorResult.Success(endOfPaginationReached = true)
      }

      if (loadType == LoadType.REFRESH) {
        offset = 0
      }

      Logger.logWarning("load: loadType:$loadType, offset:$offset")

      val executeResult = RestManager.execute({
        getHistoryList(
          request.copy(
            limit = state.config.pageSize,
            skip = offset
          )
        )
      }, api)

      return when (executeResult) {

        is RestResponse.Success -> {

          // Store the received page and move the offset on, atomically
          database.inTransaction {
            val jobs = executeResult.data?.jobs.orEmpty()
            // Every job is stamped with this driver's id before it is inserted, so the stored rows
            // can later be queried by driver.
            database.jobHistoryDao().insertAll(jobs.onEach { it.driverId = driverId })
            offset += jobs.size
          }

          val data = executeResult.data
          // A null or empty job list means the server has no more jobs, so paging stops.
          val jobsAreOver = data?.jobs.isNullOrEmpty()

          Logger.logWarning("response: Success,  endOfPagingReached: $jobsAreOver")
          MediatorResult.Success(endOfPaginationReached = jobsAreOver)
        }

        is RestResponse.Error -> {

          // A null result is treated as zero. Only when nothing is cached for the period does the
          // error reach the pager.
          val countPagesWithinPeriod = database.jobHistoryDao()
              .loadJobHistoryPage(
                  driverId,
                  request.periodStart.time,
                  request.periodEnd.time,
                  state.config.pageSize,
                  offset
              ) ?: 0

          Logger.logWarning("response: Error, code:${executeResult.code}, " +
              "errorMsg:${executeResult.message}, dbPagesWithinPeriod= $countPagesWithinPeriod")

          if (countPagesWithinPeriod == 0) {
            MediatorResult.Error(HistoryListException(executeResult.code, executeResult.message))
          } else MediatorResult.Success(endOfPaginationReached = true)
        }
      }

    } catch (ioEx: IOException) {
      // Only IOException and RequestException are turned into MediatorResult.Error. Any other
      // exception propagates to the caller.
      Logger.logWarning("mediator io exception ${ioEx.message}")
      return MediatorResult.Error(ioEx)
    } catch (httpEx: RequestException) {
      Logger.logWarning("mediator http exception ${httpEx.errorMessage}")
      return MediatorResult.Error(httpEx)
    }
  }

}
