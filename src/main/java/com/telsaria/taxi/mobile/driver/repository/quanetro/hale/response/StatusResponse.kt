/*
 * Wraps a non-null Status under tag 1025 and passes TAG to the sealed base.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class StatusResponse(
    @Transient override val tag: Int = TAG,
    val status: Status
) : Response(TAG) {
    companion object {
        const val TAG = 1025
    }
}
