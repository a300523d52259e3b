/*
 * Returns the total price as a BigDecimal, plus an optional list of split prices that may be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.SplittedPrice
import java.math.BigDecimal

data class SetMeterPriceResponse(
    val totalPrice: BigDecimal,
    val totalPriceSplit: List<SplittedPrice>?
)
