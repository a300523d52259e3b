package com.telsaria.taxi.mobile.driver.db.data.enums

/**
 * Type of card payment.
 */
enum class CardPaymentType (override val id: String) : IdEnum<String> {

    /**
     * Each id equals its constant name, so lookup by id matches by name.
     */
    SAVE("SAVE"),
    PAYMENT("PAYMENT")

}
