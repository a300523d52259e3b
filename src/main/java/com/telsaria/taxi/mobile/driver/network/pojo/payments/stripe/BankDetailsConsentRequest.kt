/*
 * Holds a single consent flag for bank details, with no default, so every caller must set it.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

data class BankDetailsConsentRequest(val consent: Boolean)
