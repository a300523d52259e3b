/*
 * Request body asking for the license; its tag equals GetLicenseResponse.TAG.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class GetLicenseRequest(
    @Suppress("unused") val req: String = "license"
) : Request(1043)
