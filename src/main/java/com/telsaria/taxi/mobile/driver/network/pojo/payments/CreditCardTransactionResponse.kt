/*
 * Wraps exactly one non-null credit card transaction under the transaction field.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

data class CreditCardTransactionResponse(val transaction: CreditCardTransaction)
