/*
 * Reports total and chargeable waiting time as Ints, plus an optional charge string.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

data class WaitingTimeChargeResponse(
    val totalWaitingTime: Int,
    val chargeableWaitingTime: Int,
    val charge: String?
)
