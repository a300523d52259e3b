/*
 * Carries traits and an optional proxy under a fixed response tag.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class TraitsResponse(
    @Transient override val tag: Int = TAG,
    val traits: Traits,
    val proxy: Proxy? = null
) : Response(TAG) {
    companion object {
        const val TAG = 0x402
    }

    /**
     * The format is chosen only by whether a proxy is present.
     */
    fun getSignatureFormat(): Int {
        return if (proxy == null) {
            0x21
        } else {
            0x11
        }
    }
}
