package app.repository

import app.network.SumupApi
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenRequest

internal class SumupCredentialsLoader(
    private val refresh: Boolean,
) {
    suspend fun load(api: SumupApi): Any? {
        // The refresh flag goes unchanged into the token request.
        val request = SumupTokenRequest(refresh)
        return api.getSumupToken(request)
    }
}
