/*
 * Holds a journey's wait, destination and as-directed minute values, along with nested settings,
 * all Java-serializable.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation

import java.io.Serializable

/**
 * When Gson is set to honor Expose, waitAndReturn and actualAsDirectedMinutes are skipped because
 * they lack the BookingContinuation mark.
 */
data class JourneyInfo(
    @BookingContinuation var destinationUnknown: Boolean,
    var waitAndReturn: Boolean,
    @BookingContinuation val asDirectedMinutes: Int? = null,
    var actualAsDirectedMinutes: Int? = null,
    @BookingContinuation val lineJob: Boolean,
    @BookingContinuation val settings: Settings) : Serializable {

    data class Settings(
        val editAsDirectedTime: Boolean?,
        val maxAsDirectedMinutes: Int
    ) : Serializable
}
