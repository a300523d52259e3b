/*
 * Carries card-payment settings: the provider type, an optional CVC rule, optional key, page and
 * path strings, and optional Stripe keys; the flags below are recomputed from the two enums on
 * every read.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardProviderType
import com.telsaria.taxi.mobile.driver.db.data.enums.CvcMandatoryType

data class CreditCardSettings(
    val creditCardProviderType: CreditCardProviderType,
    val cvcMandatoryType: CvcMandatoryType?,

    val cseAlgorithmCode: String?,
    val csePublicKey: String?,
    val internalPaymentPageURL: String?,
    val stripeProperties: StripeProperties?,
    val initCreditCardPath: String?
) {
    data class StripeProperties(
        val publicKey: String,
        val connectedAccount: String
    )

    val isEppNew: Boolean
        get() = creditCardProviderType == CreditCardProviderType.EPP_NEW
    val isEppAll: Boolean
        get() = creditCardProviderType == CreditCardProviderType.EPP_ALL
    /**
     * True for either EPP provider, so it holds whenever isEppNew or isEppAll does.
     */
    val isEppScheme: Boolean
        get() = creditCardProviderType in arrayOf(CreditCardProviderType.EPP_NEW, CreditCardProviderType.EPP_ALL)
    val isCvcRequiredForAllCards: Boolean
        get() = cvcMandatoryType == CvcMandatoryType.ALL_CARDS

    /**
     * A null cvcMandatoryType matches neither value, so it gives false here too.
     */
    val isSecurityNumberEnabled: Boolean
        get() = cvcMandatoryType in arrayOf(CvcMandatoryType.ALL_CARDS, CvcMandatoryType.ONLY_NEW_CARDS)
}
