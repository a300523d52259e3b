/*
 * Holds three integer settings, each zero when not given to the constructor.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

data class PassengerPositionSettings(
    val distanceThreshold: Int = 0,
    val outdatedThreshold: Int = 0,
    val updateInterval: Int = 0
)
