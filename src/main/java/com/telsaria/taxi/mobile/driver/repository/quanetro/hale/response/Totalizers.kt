/*
 * Stores distances as Double and money amounts as BigDecimal; every field defaults to zero, so an
 * instance built with no arguments holds all-zero totals.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

import java.math.BigDecimal

data class Totalizers(
    val taxiDistance: Double = 0.0,
    val hiredDistance: Double = 0.0,
    val tripsCount: Long = 0,
    val extras: BigDecimal = BigDecimal.ZERO,
    val fare: BigDecimal = BigDecimal.ZERO
)
