/*
 * Retrofit declarations for history as suspending POSTs: one call loads a list and one loads a
 * single item, each taking its own request object and returning its response inside RestResponse.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface HistoryApi {

    @POST("history/list")
    suspend fun getHistoryList(
        @Body request: HistoryListRequest
    ): RestResponse<HistoryListResponse>

    @POST("history/item")
    suspend fun getHistoryItem(
        @Body request: HistoryItemRequest
    ): RestResponse<HistoryItemResponse>
}
