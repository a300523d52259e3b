/*
 * Holds pickup and drop-off radii, countdowns, minimum speeds and event-spacing intervals as one
 * immutable, serializable value, with zero radii and -1 countdowns as defaults.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import java.io.Serializable

/**
 * Equality and hashCode, as generated for a data class, compare all seventeen properties, so
 * instances differing only in one countdown are unequal.
 */
data class PriteLorSettings(
        val radiusAtPickUp: Double = .0,
        val radiusOutOfPickUp: Double = .0,
        val radiusStopAndWait: Double = .0,
        val radiusResumeJourney: Double = .0,
        val radiusAtDropOff: Double = .0,
        val radiusDropIn5: Double = .0,
        val atPickUpCountdown: Int = -1,
        val pobCountdown: Int = -1,
        val atIntermediateCountdown: Int = -1,
        val atDropOffCountdown: Int = -1,
        val dropIn5Countdown: Int = -1,
        val pickupMinSpeedLimit: Double = .0,
        val intermediateMinSpeedLimit: Double = .0,
        val dropOffMinSpeedLimit: Double = .0,
        val sameEventsMinInterval: Long = 30000L,
        val differentEventsMinInterval: Long = 0L,
        val stopAndWaitAlertDelayMin: Int = 0
) : Serializable {

    /**
     * Keeps every radius, speed and interval but sets all five countdowns to -1, the constructor
     * default, returning a new copy and leaving the receiver unchanged.
     */
    fun toAutoHandleEventMigrationSettings() =
            copy(
                    atPickUpCountdown = -1,
                    pobCountdown = -1,
                    atIntermediateCountdown = -1,
                    atDropOffCountdown = -1,
                    dropIn5Countdown = -1
            )
}
