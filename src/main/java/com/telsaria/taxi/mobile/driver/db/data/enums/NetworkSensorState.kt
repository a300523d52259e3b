/*
 * Enumerates network sensor states; entries carry no id, only their name and ordinal.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class NetworkSensorState {
    SWITCHING, ON, OFF, UNDEFINED, UNAVAILABLE, UNAVAILABLE_LONG_TIME, AIRPLANE_MODE
}
