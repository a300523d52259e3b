/*
 * Trip request body; arg and each of its snr, seq and num fields are optional and default to null.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class TripRequest(
    @Suppress("unused") val req: String = "trip",
    @Suppress("unused") val arg: Arg? = null
) : Request(1028) {

    class Arg(
        @Suppress("unused") val snr: Int? = null,
        @Suppress("unused") val seq: Int? = null,
        @Suppress("unused") val num: Int? = null
    )
}
