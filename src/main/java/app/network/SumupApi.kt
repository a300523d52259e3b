/*
 * Declares SumUp token and transaction endpoints as Retrofit suspend POSTs.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenRequest
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenResponse
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTransactionsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTransactionsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SumupApi {

    /**
     * The token test call sends no body, yet returns the same SumupTokenResponse type as
     * getSumupToken.
     */
    @POST("sumup/token/test")
    suspend fun testSumupToken(): RestResponse<SumupTokenResponse>

    @POST("sumup/token")
    suspend fun getSumupToken(@Body request: SumupTokenRequest): RestResponse<SumupTokenResponse>

    /**
     * Transactions are requested with their own request type and parsed into
     * SumupTransactionsResponse.
     */
    @POST("sumup/transactions")
    suspend fun getSumupTransactions(@Body request: SumupTransactionsRequest): RestResponse<SumupTransactionsResponse>
}
