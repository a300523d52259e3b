/*
 * Extends DriverSettings with three flags and changes several base behaviours.
 * isDisplayJobFinishDialog returns true, and the finish-dialog status list depends on the
 * displayJobFinishDialog property. For bookings that isPromise marks, the POB-after-on-way,
 * circling and at-pickup-if-faraway options are turned off. For those bookings the faraway radius
 * comes from PrefsHolder.PromiseSettings instead of the base rule.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.settings

import app.coordinator.PrefsHolder
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.isPromise

open class CylatraDriverSettings(
        val enableJobsHistoryPeriodFilter: Boolean = false,
        /**
         * Whether to enable mileage control.
         */
        val enableMileage: Boolean = false,
        /**
         * Whether to ask mileage from driver on login
         */
        val askMileageOnLogin: Boolean = false

) : DriverSettings() {

    /**
     * Gives the base list unchanged when displayJobFinishDialog is set, and an empty list
     * otherwise.
     */
    override val jobFinishDialogDriverStatuses: List<DriverStatus>
        get() = if (isJobFinishDialogStatusOptionsEnabled) {
            super.jobFinishDialogDriverStatuses
        } else {
            emptyList()
        }

    private val isJobFinishDialogStatusOptionsEnabled: Boolean
        get() = displayJobFinishDialog

    /**
     * Returns true for every instance, whatever the constructor flags hold.
     */
    override fun isDisplayJobFinishDialog(): Boolean =
        true

    /**
     * Two objects are equal only if they have the same runtime class, the base equals accepts them
     * and all three flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CylatraDriverSettings

        if (enableJobsHistoryPeriodFilter != other.enableJobsHistoryPeriodFilter) return false
        if (enableMileage != other.enableMileage) return false
        return askMileageOnLogin == other.askMileageOnLogin
    }

    /**
     * Mixes the same three flags into the base hash with factor 31, so objects that are equal also
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + enableJobsHistoryPeriodFilter.hashCode()
        result = 31 * result + enableMileage.hashCode()
        result = 31 * result + askMileageOnLogin.hashCode()
        return result
    }

    /**
     * A promise booking returns false before the base rule runs, and the next two overrides use
     * the same guard.
     */
    override fun isPobAfterOnWayEnabled(booking: Booking): Boolean {
        if (booking.isPromise()) return false
        return super.isPobAfterOnWayEnabled(booking)
    }

    override fun isCirclingStatusEnabled(booking: Booking): Boolean {
        if (booking.isPromise()) return false
        return super.isCirclingStatusEnabled(booking)
    }

    override fun isEnableAtPickupIfFaraway(booking: Booking): Boolean {
        if (booking.isPromise()) return false
        return super.isEnableAtPickupIfFaraway(booking)
    }

    /**
     * For a promise booking, promiseThresholdMeters is turned into a Double, so 150 becomes 150.0;
     * other bookings use the base radius.
     */
    override fun getRadiusFarawayFromPickUp(booking: Booking): Double {
        if (booking.isPromise()) {
            val promiseTreshold = PrefsHolder.PromiseSettings.promiseThresholdMeters
            return PrefsHolder.PromiseSettings.promiseThresholdMeters.toDouble()
        } else {
            return super.getRadiusFarawayFromPickUp(booking)
        }

    }
}
