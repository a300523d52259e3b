/*
 * Wraps a non-null Shift under tag 1027, which defaults to TAG and is transient.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class ShiftResponse(
    @Transient override val tag: Int = TAG,
    val shift: Shift
) : Response(TAG) {
    companion object {
        const val TAG = 1027
    }
}
