/*
 * Retrofit declarations for address calls, each a suspending POST whose body is the request object
 * and whose result is wrapped in RestResponse. Search and lookup take the same request type but
 * return a search response and a details response respectively; details takes its own request
 * type.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressDetailsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchRequest
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchResponse
import com.telsaria.taxi.mobile.driver.network.pojo.address.GetAddressDetailsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AddressApi {

    @POST("address/search")
    suspend fun searchAddress(
        @Body request: AddressSearchRequest
    ): RestResponse<AddressSearchResponse>

    @POST("address/lookup")
    suspend fun lookupAddress(
        @Body request: AddressSearchRequest
    ): RestResponse<AddressDetailsResponse>

    @POST("address/details")
    suspend fun getAddressDetails(
        @Body request: GetAddressDetailsRequest
    ): RestResponse<AddressDetailsResponse>
}
