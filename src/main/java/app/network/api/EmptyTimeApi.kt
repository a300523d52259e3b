/*
 * Retrofit endpoint that posts to emptyTime with no body and returns an EmptyTimeResponse wrapped
 * in RestResponse.
 */
package app.network.api

import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.EmptyTimeResponse
import com.telsaria.taxi.mobile.driver.network.RestResponse

import retrofit2.http.POST

interface EmptyTimeApi {
    @POST("emptyTime")
    suspend fun fetchEmptyTime(): RestResponse<EmptyTimeResponse>
}
