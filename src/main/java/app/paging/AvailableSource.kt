/*
 * Loads available scheduled jobs page by page, using item offsets as keys. Each load writes skip
 * and limit into the single request object and sends it through RestManager. A success becomes a
 * Page and an error becomes an Error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ScheduledJobApi
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsRequest

class AvailableSource(
    private val scheduledJobsApi: ScheduledJobApi,
    private val request: LoadAvailableScheduledJobsRequest,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A refresh resumes from the nextKey of the page closest to the anchor, or from the start
        // when there is no anchor.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = (params.key ?: 0)

        // Refresh always restarts at 0. Prepend steps back one page: key 40 with loadSize 20 gives
        // offset 20.
        val effectiveOffset =
            when (params) {
                is LoadParams.Refresh -> 0
                is LoadParams.Append -> offset
                is LoadParams.Prepend -> offset - params.loadSize
            }

        // prevKey is null only at offset 0. nextKey is the skip the server returns, or null, which
        // ends paging, when the page has no jobs. An error response becomes a RuntimeException
        // carrying its message.
        return RestManager.execute(
                {
                    // skip and limit are written into the request just before it is sent.
                    request.skip = effectiveOffset
                    request.limit = params.loadSize
                    loadAvailableJobs(request)
                },
                scheduledJobsApi
            )
            .let { response ->
                when (response) {
                    is RestResponse.Success ->
                        LoadResult.Page(
                            data = response.data?.jobs.orEmpty(),
                            prevKey = effectiveOffset.takeIf { it != 0 },
                            nextKey =
                                response.data?.skip?.takeIf { !response.data?.jobs.isNullOrEmpty() }
                        )
                    is RestResponse.Error ->
                        LoadResult.Error(RuntimeException(response.message))
                }
            }
    }
}
