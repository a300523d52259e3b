/*
 * Holds a journey time, distance and total price, each possibly null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import java.math.BigDecimal

data class QuanetroResponse (
    val journeyTime: Int?,

    val distance: Double?,

    val totalPrice: BigDecimal?
)
