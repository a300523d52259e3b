/*
 * Holds a required transaction status plus an optional card and redirect, either of which may be
 * null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardTransactionStatus

data class CreditCardTransaction(
    val status: CreditCardTransactionStatus,
    val creditCard: CreditCard?,
    val redirect: CreditCardRedirect?
)
