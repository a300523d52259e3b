/*
 * Response with no payload, built under its own fixed TAG.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class CommunicationErrorResponse(
    @Transient override val tag: Int = TAG
) : Response(TAG) {
    companion object {
        const val TAG: Int = 1022
    }
}
