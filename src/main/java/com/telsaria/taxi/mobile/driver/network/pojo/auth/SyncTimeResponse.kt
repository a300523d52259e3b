/*
 * Pairs a current date with a time zone id string.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import java.util.Date
import java.util.TimeZone

/**
 * When no timeZoneID is passed, the JVM's default zone id at construction time is used.
 */
data class SyncTimeResponse(
    val timeZoneID: String = TimeZone.getDefault().id,
    val currentDate: Date
)
