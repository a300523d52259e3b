/*
 * Pairs a BigDecimal amount with a payout method, which the nested enum limits to instant or
 * standard.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

import java.math.BigDecimal

data class RequestPayoutRequest(
    val amount: BigDecimal,
    val method: PayoutMethod
) {
    enum class PayoutMethod {
        INSTANT, STANDARD
    }
}
