/*
 * Wraps a possibly absent trip under its own fixed response tag.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class TripResponse(
    @Transient override val tag: Int = TAG,
    val trip: Trip?
) : Response(TAG) {
    companion object {
        const val TAG = 0x404
    }
}
