/*
 * Request body that installs a license, sent with either an ECDSA signature or a PKCS7 value.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class SetLicenseRequest(
    @Suppress("unused") val set: String = "license",
    @Suppress("unused") val arg: Arg
) : Request(1299) {

    companion object {
        /**
         * Each factory fills exactly one of signature or pkcs7 and leaves the other null.
         */
        fun ECDSA(license: String, signature: String): SetLicenseRequest {
            return SetLicenseRequest(arg = Arg(license = license, signature = signature))
        }

        fun PKCS7(license: String, pkcs7: String): SetLicenseRequest {
            return SetLicenseRequest(arg = Arg(license = license, pkcs7 = pkcs7))
        }
    }

    /**
     * Only license is required; a proof field that is not set stays null.
     */
    class Arg(
        @Suppress("unused") val license: String,
        @Suppress("unused") val signature: String? = null,
        @Suppress("unused") val pkcs7: String? = null
    )
}
