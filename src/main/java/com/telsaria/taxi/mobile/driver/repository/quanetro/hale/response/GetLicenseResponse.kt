/*
 * Response carrying the license, with a tag equal to GetLicenseRequest's; license may be null.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class GetLicenseResponse(
    @Transient override val tag: Int = TAG,
    val license: License?
) : Response(TAG) {
    companion object {
        const val TAG: Int = 1043
    }
}
