/*
 * Serializable parameters for continuing a card transaction, either to save the card or to take a
 * payment; save defaults to false, amount to zero.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.math.BigDecimal

data class ContinuePaymentTransactionParams(val type: Type,
                                            val card: CreditCard,
                                            val save: Boolean = false,
                                            val amount: BigDecimal = BigDecimal.ZERO) : Serializable {
    enum class Type {
        SAVE, PAYMENT
    }
}
