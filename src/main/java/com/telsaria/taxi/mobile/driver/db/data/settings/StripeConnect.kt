/*
 * Holds Stripe Connect settings as an immutable value whose fields all default to off or null, so
 * a partly filled record still builds.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import java.math.BigDecimal

data class StripeConnect(
    val enabled: Boolean = false,
    val exclude: Boolean = false,
    val allowRegistration: Boolean = false,
    val allowStripeConnectOnly: Boolean = false,
    val accountDetailsSubmitted: Boolean = false,
    val bankDetailsProvided: Boolean = false,
    val accountId: String? = null,
    val publicKey: String? = null,
    val instantPayoutCommissionAmount: BigDecimal? = null,
    val instantPayoutCommissionPercentage: BigDecimal? = null
){
    /**
     * Exclude overrides enabled: enabled=true with exclude=true gives false.
     */
    val isEnabled: Boolean
        get() = enabled && !exclude
}
