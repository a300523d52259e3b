/*
 * Loads all prebooked scheduled jobs with a single request and returns them as one page. The key
 * in the load parameters is never used, and both the previous and next keys are null, so the pager
 * never asks for another page.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import app.network.ScheduledJobApi

class PrebookedSource(
  private val scheduledJobsApi: ScheduledJobApi,
  private val request: LoadPrebookedScheduledJobsRequest
) : PagingSource<Int, Any>() {

  /**
   * The refresh key is the next key of the page closest to the anchor. Because load always sets
   * that key to null, a refresh starts over.
   */
  override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      anchorPage?.nextKey
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
    val result = RestManager.execute({loadPrebookedJobs(request)}, scheduledJobsApi)
    return when (result) {
      is RestResponse.Success -> LoadResult.Page(
          result.data?.jobs ?: emptyList(), null, null,
          LoadResult.Page.COUNT_UNDEFINED, LoadResult.Page.COUNT_UNDEFINED)
      is RestResponse.Error -> LoadResult.Error(RuntimeException(result.message))
    }
  }

}
