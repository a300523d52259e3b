/*
 * Wraps a non-null Totalizers in the tots field under tag 1030, which defaults to TAG.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class TotalizersResponse(
    @Transient override val tag: Int = TAG,
    val tots: Totalizers
) : Response(TAG) {
    companion object {
        const val TAG = 1030
    }
}
