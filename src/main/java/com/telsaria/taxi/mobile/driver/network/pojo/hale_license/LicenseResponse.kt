/*
 * Response carrying a numeric code, status text, a message and a license summary with its
 * signature; two computed flags read the code and the signature format.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.hale_license

data class LicenseResponse(
    val code: Int,
    val status: String,
    val message: String,
    val data: Data
) {
    data class Data(
        val licenseSummary: String,
        val signature: String,
        val signatureFormat: Int
    )

    val isShortSignature: Boolean
        get() = data.signatureFormat == 17

    val isSuccess: Boolean
        get() = code == 201
}
