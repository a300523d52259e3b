/*
 * Driver availability states, each with a string id and a label resource that toString formats.
 * The flags test one constant each, and the companion maps a current status to the statuses a
 * driver may switch to next, keeping only those the settings allow.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

import app.common.getFormattedString
import com.telsaria.taxi.mobile.driver.db.data.Status
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Represents driver status.
 */
enum class DriverStatus(
        override val id: String,
        val stringResId: Int
) : Status {

    UNKNOWN("UNKNOWN", R.string.driverStatus_UNKNOWN),
    OFFLINE("OFFLINE", R.string.driverStatus_OFFLINE),
    ONLINE("ONLINE", R.string.driverStatus_ONLINE),
    RANK("RANK", R.string.driverStatus_RANK),
    ON_BREAK("ON_BREAK", R.string.driverStatus_ON_BREAK),
    CHARGING("CHARGING", R.string.driverStatus_CHARGING),
    GOING_HOME("GOING_HOME", R.string.driverStatus_GOING_HOME),
    DOING_JOB("DOING_JOB", R.string.driverStatus_DOING_JOB);

    /**
     * Comparing ordinals matches comparing the constants themselves, since each constant has a
     * distinct ordinal.
     */
    val isUnknown: Boolean
        get() = ordinal == UNKNOWN.ordinal

    val isOffline: Boolean
        get() = ordinal == OFFLINE.ordinal

    val isOnline: Boolean
        get() = ordinal == ONLINE.ordinal

    val isOnBreak: Boolean
        get() = ordinal == ON_BREAK.ordinal

    val isCharging: Boolean
        get() = ordinal == CHARGING.ordinal

    val isGoingHome: Boolean
        get() = ordinal == GOING_HOME.ordinal

    val isDoingJob: Boolean
        get() = ordinal == DOING_JOB.ordinal

    val isInRank: Boolean
        get() = ordinal == RANK.ordinal

    override fun toString(): String {
        return getFormattedString(stringResId)
    }

    companion object {

        /**
         * Calculates possible next statuses for current [DriverStatus].
         *
         * For some statuses list of possible next statuses is calculated according to fixed rules.
         * Then intersection of this possible statuses and current available statuses is returned (on [DriverSettings.statuses]).
         *
         * IMPORTANT: Returned list may not contains current status ([DriverStatus.DOING_JOB])!
         */
        fun nextStatuses(
                status: DriverStatus,
                driverSettings: DriverSettings?
        ): List<DriverStatus> {
            // Null settings, or null or empty allowed statuses, give a one-entry list holding the
            // current status, so the caller always gets something to show.
            if (driverSettings?.statuses.isNullOrEmpty()) return listOf(status)

            // Fixed transition table: no entry lists its own status, RANK can only move to
            // ON_BREAK, and RANK never appears as a target.
            val possible: List<DriverStatus> = when (status) {
                DriverStatus.UNKNOWN -> listOf(ONLINE)
                DriverStatus.OFFLINE -> listOf(ONLINE)
                DriverStatus.ONLINE -> listOf(ON_BREAK, CHARGING, GOING_HOME, OFFLINE)
                DriverStatus.RANK -> listOf(ON_BREAK)
                DriverStatus.ON_BREAK -> listOf(ONLINE, CHARGING, GOING_HOME, OFFLINE)
                DriverStatus.CHARGING -> listOf(ONLINE, ON_BREAK, GOING_HOME, OFFLINE)
                DriverStatus.GOING_HOME -> listOf(ONLINE, ON_BREAK, CHARGING, OFFLINE)
                DriverStatus.DOING_JOB -> listOf(ONLINE, ON_BREAK, GOING_HOME)
            }
            // intersect keeps the table's order and drops entries the settings do not allow; for
            // example ONLINE with allowed [OFFLINE, ON_BREAK, ONLINE] yields [ON_BREAK, OFFLINE].
            // The non-null assertion holds because null settings already returned above.
            return possible.intersect(driverSettings!!.statuses).toList()
        }

    }
}
