/*
 * Retrofit declaration for loading news with a single suspending POST that returns
 * LoadNewsResponse wrapped in RestResponse.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.news.LoadNewsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.news.LoadNewsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsApi {

    @POST("news")
    suspend fun loadNews(@Body request: LoadNewsRequest): RestResponse<LoadNewsResponse>

}
