/*
 * Two service types; isDelivery compares ordinals, and isPassenger simply negates it, which holds
 * only while there are two constants.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class ServiceType (override val id: String) : IdEnum<String> {
    PASSENGER("PASSENGER"),
    DELIVERY("DELIVERY");

    val isDelivery: Boolean get() = ordinal == DELIVERY.ordinal
    val isPassenger: Boolean get() = !isDelivery
}
