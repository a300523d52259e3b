/*
 * Wraps a token in a RegistrationLinkRequest, sends it to AuthApi.getRegistrationLink and returns
 * the server's RestResponse without unpacking or checking it.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RegistrationLinkResponse

import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RegistrationLinkRequest

internal class RegistrationLinkLambda(private val token: String) {
    suspend operator fun invoke(it: AuthApi): RestResponse<RegistrationLinkResponse> {
        return it.getRegistrationLink(RegistrationLinkRequest(token))
    }
}
