/*
 * Retrofit declarations for sign-in, the onboarding link, logout and token refresh, all as
 * suspending POST calls with RestResponse results. Every call except logout carries the fixed
 * header Unauthorized: true. The five login calls take different request bodies but all yield
 * LoginResponse.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceIdLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DriverLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.GetLoginTypeResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.PasswordLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.PasswordVehicleLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.QuickActivationRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RegistrationLinkRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RegistrationLinkResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.VehicleLoginRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    @POST("auth/login_steps")
    @Headers("Unauthorized: true")
    suspend fun getLoginSteps(
        @Body deviceInfo: DeviceInfo
    ): RestResponse<GetLoginTypeResponse>

    @POST("onboarding/portal_link")
    @Headers("Unauthorized: true")
    suspend fun getRegistrationLink(
        @Body request: RegistrationLinkRequest
    ): RestResponse<RegistrationLinkResponse>

    /**
     * Driver and vehicle device logins differ only in path and request type.
     */
    @POST("auth/login_by_device/driver")
    @Headers("Unauthorized: true")
    suspend fun loginByDeviceDriver(
        @Body request: DriverLoginRequest
    ): RestResponse<LoginResponse>

    @POST("auth/login_by_device/vehicle")
    @Headers("Unauthorized: true")
    suspend fun loginByDeviceVehicle(
        @Body request: VehicleLoginRequest
    ): RestResponse<LoginResponse>

    /**
     * AuthHash goes out as a request header, not in the body; Retrofit leaves the header out
     * entirely when sha1Password is null.
     */
    @POST("auth/login_by_password/vehicle")
    @Headers("Unauthorized: true")
    suspend fun loginByPasswordVehicle(
        @Header("AuthHash") sha1Password: String?,
        @Body request: PasswordVehicleLoginRequest
    ): RestResponse<LoginResponse>

    /**
     * Has no body parameter, and its RestResponse payload type is left open as a star projection.
     */
    @POST("auth/logout")
    suspend fun logout(): RestResponse<*>

    /**
     * Same AuthHash header handling as the vehicle variant; only the path and body type differ.
     */
    @POST("auth/login_by_password")
    @Headers("Unauthorized: true")
    suspend fun loginByPassword(
        @Header("AuthHash") sha1Password: String?,
        @Body request: PasswordLoginRequest
    ): RestResponse<LoginResponse>

    @POST("auth/login_by_device")
    @Headers("Unauthorized: true")
    suspend fun loginByDevice(
        @Body request: DeviceIdLoginRequest
    ): RestResponse<LoginResponse>

    /**
     * Also sends AuthHash as a header, and like logout its payload type is left open.
     */
    @POST("auth/quick_activation")
    @Headers("Unauthorized: true")
    suspend fun quickActivation(
        @Header("AuthHash") sha1Password: String?,
        @Body request: QuickActivationRequest
    ): RestResponse<*>

    @POST("token/refresh")
    @Headers("Unauthorized: true")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): RestResponse<RefreshTokenResponse>

}
