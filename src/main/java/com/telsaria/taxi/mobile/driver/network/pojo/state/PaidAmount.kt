/*
 * Holds a BigDecimal amount with its payment type code; as a plain class it gets no generated
 * equals or hashCode.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import java.math.BigDecimal

class PaidAmount(
    val amount: BigDecimal,

    val paymentTypeCode: String
)
