/*
 * Driver balance that adds a rent amount and an indeterminate amount to the base fields. equals
 * and hashCode extend the base versions with these two values, so two balances match only when all
 * base fields and both extra amounts match.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data

import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus

import java.math.BigDecimal

class CylatraDriverBalance(balance: BigDecimal?,
                            debt: BigDecimal,
                            stripeConnectBalance: BigDecimal?,
                            additionalMessage: String?,
                            status: DriverBalanceStatus,
                            allowPayment: Boolean,
                            paymentSuccessful: Boolean,
                            allowPayout: Boolean,
                            additionalStripeConnectMessage: String?,
                            minPayout: BigDecimal?,
                            minInstantPayout: BigDecimal?,
                            maxInstantPayout:BigDecimal?,
                            val rentAmount: BigDecimal?,
                            val indeterminateAmount: BigDecimal?): DriverBalance(
        balance, debt, stripeConnectBalance,additionalMessage, status, allowPayment,paymentSuccessful, allowPayout,
        additionalStripeConnectMessage,minPayout, minInstantPayout,maxInstantPayout) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a base DriverBalance never equals a
        // CylatraDriverBalance even when the shared fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CylatraDriverBalance

        // BigDecimal equals also compares scale, so rent amounts of 5.0 and 5.00 count as
        // different.
        if (rentAmount != other.rentAmount) return false
        if (indeterminateAmount != other.indeterminateAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null amount adds 0, so two balances with null amounts hash alike, which matches equals
        // treating both nulls as equal.
        result = 31 * result + (rentAmount?.hashCode() ?: 0)
        result = 31 * result + (indeterminateAmount?.hashCode() ?: 0)
        return result
    }
}
