/*
 * Response with no payload, known only by its tag, which defaults to 1299.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class SetLicenseResponse(
    @Transient override val tag: Int = TAG
) : Response(TAG) {
    companion object {
        const val TAG = 1299
    }
}
