package app.scheduled

import androidx.paging.PagingSource
import app.network.ScheduledJobApi
import app.paging.AvailableSource
import app.paging.PrebookedSource
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The paging rules of the scheduled jobs' two lists: page offsets, the next page, and a server error. */
@RunWith(RobolectricTestRunner::class)
class ScheduledPagingRulesTest {
    /** What the server answers for each call, and the skip of each available-jobs request the app sent. */
    private val skips = mutableListOf<Int>()
    private var answer: RestResponse<*> = RestResponse.Success(LoadAvailableScheduledJobsResponse(0, emptyList()))
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScheduledJobApi::class.java)) { _, _, args ->
        (args[0] as? LoadAvailableScheduledJobsRequest)?.let { skips.add(it.skip) }
        answer
    } as ScheduledJobApi

    private fun load(params: PagingSource.LoadParams<Int>) = runBlocking { AvailableSource(api, LoadAvailableScheduledJobsRequest(12)).load(params) }

    @Test
    fun availableJobsPageByTheOffsetTheServerGives() {
        // a refresh starts at 0 whatever the key; an append at its key; a prepend one page before it
        load(PagingSource.LoadParams.Refresh(40, 20, false))
        load(PagingSource.LoadParams.Append(40, 20, false))
        load(PagingSource.LoadParams.Prepend(40, 20, false))
        assertEquals(listOf(0, 40, 20), skips)
        // an empty page ends the list; the first page has no page before it
        val empty = load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertNull(empty.nextKey)
        assertNull(empty.prevKey)
    }

    @Test
    fun aServerErrorIsALoadErrorInBothLists() {
        answer = RestResponse.Error<Any>(400, "Not available")
        assertTrue(load(PagingSource.LoadParams.Refresh(null, 20, false)) is PagingSource.LoadResult.Error)
        val prebooked = runBlocking { PrebookedSource(api, LoadPrebookedScheduledJobsRequest(12)).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertTrue(prebooked is PagingSource.LoadResult.Error)
    }
}
