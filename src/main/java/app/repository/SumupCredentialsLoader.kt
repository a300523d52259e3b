/*
 * Requests a Sumup token: the refresh flag fixed at construction goes into the SumupTokenRequest,
 * and the typed RestResponse is returned to the caller.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenResponse

import app.network.SumupApi
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenRequest

internal class SumupCredentialsLoader(
    private val refresh: Boolean,
) {
    suspend fun load(api: SumupApi): RestResponse<SumupTokenResponse> {
        val request = SumupTokenRequest(refresh)
        return api.getSumupToken(request)
    }
}
