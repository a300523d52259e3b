/*
 * Holds a payment card's fields as entered and checks each one separately, returning a Boolean
 * instead of throwing. The security-code check depends on the number, because the expected code
 * length comes from the card type detected for that number.
 */
package com.telsaria.taxi.mobile.driver.db.data

import app.util.orFalse
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardNumberType
import java.util.Calendar
import java.util.UUID
import java.util.regex.Pattern
import app.common.CreditCardDetector

data class CreditCard(
        val id: UUID? = null,
        val number: String? = null,
        val type: String? = null,
        val expiryMonth: String? = null,
        val expiryYear: String? = null,
        val securityNumber: String? = null,
        val holderName: String? = null,
        val encryptedDetails: String? = null,
        val sessionId: String? = null
) {

    /**
     * Recomputed on every read rather than stored; it is null whenever number is null.
     */
    val creditCardTypeByNumber: CreditCardNumberType?
        get() = number?.let { CreditCardDetector.detectCardType(it) }

    fun isValidHolderName() = (holderName?.length ?: 0) >= CARD_HOLDER_MIN_LENGTH

    fun isValidMonth(): Boolean {
        return expiryMonth?.let {
            // Accepts only two-digit months from 01 to 12, so "1" or "13" fails.
            val pattern = Pattern.compile("0[1-9]|10|11|12")
            pattern.matcher(expiryMonth).matches()
        }.orFalse()
    }

    /**
     * Counts raw characters, spaces included, against a minimum of 12, so an 11-character number
     * fails.
     */
    fun isValidNumber() = (number?.length ?: 0) >= CREDIT_CARD_NUMBER_MAX_LENGTH

    fun isValidSecurityNumber(): Boolean {
        // Without a detected card type there is no length to compare against, so the code is
        // rejected.
        val cardType = creditCardTypeByNumber ?: return false
        return (securityNumber?.length ?: 0) == cardType.getSecurityNumberLength()
    }

    fun isValidYear(): Boolean {
        val matches = expiryYear?.let {
            // Accepts exactly two digits from 20 to 99, so a four-digit year such as "2030" fails.
            val pattern = Pattern.compile("[2-9][0-9]")
            pattern.matcher(expiryYear).matches()
        }.orFalse()
        if (!matches) return false

        val year: Int = expiryYear?.toIntOrNull() ?: 0

        // Two-digit form of the current year, compared with the two-digit expiry year
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
                .toString()
                .substring(2 until 4)
                .toInt()

        // If the calendar year ends in 25, an expiry of 24 fails and 25 passes; the expiry month
        // is not taken into account.
        return year >= currentYear
    }

    companion object {
        private const val CARD_HOLDER_MIN_LENGTH = 3
        private const val CREDIT_CARD_NUMBER_MAX_LENGTH = 12
    }

}
