package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import md.b_2

/**
 * One payment type's share of a status price. The price is text here, not a BigDecimal.
 */
class PriceByPayment(
    val price: String,
    @field:b_2("paymentTypeCode")
    var paymentCode: String,
) : Serializable
