/*
 * Holds a single mutable redirect that defaults to null when not supplied.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

data class CreditCardInitiationResponse(
    var redirect: CreditCardRedirect? = null
)
