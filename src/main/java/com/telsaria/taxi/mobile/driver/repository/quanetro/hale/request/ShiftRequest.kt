/*
 * Shift request body; its optional arg carries an snr value and defaults to null.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class ShiftRequest(
    @Suppress("unused") val req: String = "shift",
    @Suppress("unused") val arg: Arg? = null
) : Request(1027) {

    class Arg(
        @Suppress("unused") val snr: Int
    )
}
