/*
 * Passenger and contact kinds whose string ids equal their constant names; isJobContact is true
 * for JOB_CONTACT alone.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class PassengerType(override val id: String) : IdEnum<String> {
    PASSENGER("PASSENGER"),
    JOB_CONTACT("JOB_CONTACT"),
    STOP_CONTACT("STOP_CONTACT"),
    PARCEL_SENDER("PARCEL_SENDER"),
    PARCEL_RECEIVER("PARCEL_RECEIVER");

    val isJobContact
        get() = this == JOB_CONTACT
}
