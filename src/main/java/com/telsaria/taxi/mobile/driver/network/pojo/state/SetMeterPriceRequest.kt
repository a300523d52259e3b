/*
 * Sends a job's meter amount, a flag for manual entry, and an optional automatic amount that
 * defaults to null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import java.math.BigDecimal
import java.util.UUID

data class SetMeterPriceRequest(
    val jobId: UUID,
    val amount: BigDecimal,
    val manual: Boolean,
    val amountAuto: BigDecimal? = null
)
