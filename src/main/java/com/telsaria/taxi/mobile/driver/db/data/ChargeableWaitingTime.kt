/*
 * Serializable read-only holder of total and chargeable waiting time as integers, plus an optional
 * charge text.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

class ChargeableWaitingTime(totalWaitingTime: Int, chargeableWaitingTime: Int, charge: String?) : Serializable {
    val totalWaitingTime: Int = totalWaitingTime
    val chargeableWaitingTime: Int = chargeableWaitingTime
    val charge: String? = charge
}
