/*
 * Retrofit declaration for a license summary request sent as a URL-encoded form with three fields
 * and a JSON Accept header. Unlike the other APIs it returns LicenseResponse directly, without the
 * RestResponse wrapper.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.pojo.hale_license.LicenseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface LicenseApi {

    @FormUrlEncoded
    @POST("apis/device-portal/license-summaries/base64-encoded")
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    suspend fun getLicenseSummary(
        @Field("deviceModelName") deviceModelName: String,
        @Field("deviceSerialNo") deviceSerialNo: Long,
        @Field("signatureFormat") signatureFormat: Int,
    ): LicenseResponse
}
