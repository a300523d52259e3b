/*
 * Holds one snapshot of the driver's account figures. Views of the nullable amounts that fall back
 * to zero feed arithmetic and display. Value equality spans all twelve constructor fields, so two
 * snapshots can be compared.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus
import java.math.BigDecimal

/**
 * The driver's account with the company: debt to pay, balance to pay out and what is allowed.
 * paymentSuccessful is set locally after a payment, not sent by the server.
 */
open class DriverBalance(
    val balance: BigDecimal?,
    val debt: BigDecimal,
    val stripeConnectBalance: BigDecimal?,
    val additionalMessage: String?,
    val status: DriverBalanceStatus,
    val allowPayment: Boolean,
    var paymentSuccessful: Boolean,
    val allowPayout: Boolean,
    val additionalStripeConnectMessage: String?,
    val minPayout: BigDecimal?,
    val minInstantPayout: BigDecimal?,
    val maxInstantPayout: BigDecimal?
) {
    /**
     * Each getter reads its field on every access and gives zero for null, e.g. a null minPayout
     * makes minPayoutOrZero 0. The raw fields keep null, so code that must tell "not given" from 0
     * reads them.
     */
    val balanceOrZero: BigDecimal get() = balance ?: BigDecimal.ZERO
    val stripeBalanceOrZero: BigDecimal get() = stripeConnectBalance ?: BigDecimal.ZERO
    val minPayoutOrZero: BigDecimal get() = minPayout ?: BigDecimal.ZERO
    val minInstantPayoutOrZero: BigDecimal get() = minInstantPayout ?: BigDecimal.ZERO
    val maxInstantPayoutOrZero: BigDecimal get() = maxInstantPayout ?: BigDecimal.ZERO

    /**
     * Amounts compare with BigDecimal.equals, which also checks scale, so 10.0 and 10.00 count as
     * different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverBalance) return false
        return balance == other.balance && debt == other.debt && stripeConnectBalance == other.stripeConnectBalance &&
                additionalMessage == other.additionalMessage && status == other.status &&
                allowPayment == other.allowPayment && paymentSuccessful == other.paymentSuccessful &&
                allowPayout == other.allowPayout && additionalStripeConnectMessage == other.additionalStripeConnectMessage &&
                minPayout == other.minPayout && minInstantPayout == other.minInstantPayout &&
                maxInstantPayout == other.maxInstantPayout
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal balances hash alike. Because
     * paymentSuccessful is a var, setting it changes the hash of an instance already stored in a
     * hashed collection.
     */
    override fun hashCode(): Int = listOf(
        balance, debt, stripeConnectBalance, additionalMessage, status, allowPayment, paymentSuccessful,
        allowPayout, additionalStripeConnectMessage, minPayout, minInstantPayout, maxInstantPayout
    ).hashCode()
}
