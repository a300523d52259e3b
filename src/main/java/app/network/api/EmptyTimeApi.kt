package app.network.api

import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.EmptyTimeResponse
import com.telsaria.taxi.mobile.driver.network.RestResponse

import zx.o_2

/**
 * Takes no arguments; the reply is parsed as EmptyTimeResponse inside RestResponse.
 */
interface EmptyTimeApi {
    @o_2("emptyTime")
    suspend fun fetchEmptyTime(): RestResponse<EmptyTimeResponse>
}
