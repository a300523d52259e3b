/*
 * Card brands keyed by display-style ids, each mapped to the security code length it expects.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class CreditCardNumberType (
        override val id: String
) : IdEnum<String> {
    DEFAULT("Default"),
    MASTERCARD("Mastercard"),
    VISA("Visa"),
    AMEX("American Express"),
    MAESTRO("Maestro");

    /**
     * American Express expects 4 digits and every other brand, including DEFAULT, expects 3; the
     * when covers each constant, so a new brand fails to compile until given a length.
     */
    fun getSecurityNumberLength(): Int {
        return when (this) {
            AMEX -> SECURITY_NUMBER_AMEX_LENGTH
            DEFAULT -> SECURITY_NUMBER_DEFAULT_LENGTH
            MASTERCARD -> SECURITY_NUMBER_DEFAULT_LENGTH
            VISA -> SECURITY_NUMBER_DEFAULT_LENGTH
            MAESTRO -> SECURITY_NUMBER_DEFAULT_LENGTH
        }
    }

    companion object {

        private const val SECURITY_NUMBER_DEFAULT_LENGTH = 3

        private const val SECURITY_NUMBER_AMEX_LENGTH = 4

    }

}
