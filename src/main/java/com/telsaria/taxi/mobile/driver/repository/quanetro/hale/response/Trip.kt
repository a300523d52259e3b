/*
 * Holds one trip's optional number, distance, fare and extras, with accessors that turn a missing
 * amount into zero.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

import java.math.BigDecimal

data class Trip(
    val num: Int? = null,
    @JvmField val dist: BigDecimal? = null,
    @JvmField val fare: BigDecimal? = null,
    @JvmField val extras: BigDecimal? = null
) {
    /**
     * A null-safe view of dist, matching getFare and getExtras below.
     */
    val distance: BigDecimal
        get() {
            return dist ?: BigDecimal.ZERO
        }

    fun getFare(): BigDecimal {
        return fare ?: BigDecimal.ZERO
    }

    fun getExtras(): BigDecimal {
        return extras ?: BigDecimal.ZERO
    }
}
