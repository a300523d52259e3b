/*
 * Describes a driver and derives the features the app may offer from two sources: the newest entry
 * in executionHistory, which gives the current status, and the optional settings flags. Every
 * status-based check goes through executionHistory.last(), so the list must hold at least one
 * entry or the call throws NoSuchElementException. Line jobs, bids and rank zones need both an
 * online or in-rank status and their own flag. Chargers need CHARGING among the allowed statuses
 * and one of three current statuses. The class names its table DRIVER.
 */
package com.telsaria.taxi.mobile.driver.db.data

import app.util.orFalse
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import java.io.Serializable
import java.util.UUID

class Driver(
        override var id: UUID,
        @PersonalData
        val name: String,

        var executionHistory: MutableList<DriverExecutionStatus>,

        /**
         * таксистский номер водителя
         */
        val callsign: String,

        val vehicle: Vehicle? = null,

        /**
         * Настройки для отображения функционала в меню
         */
        var settings: DriverSettings? = null,
        val profile: Profile,

        /**
         * Информация о ранге
         */
        var rank: Rank? = null
) : UuidEntity(),
        EntityWithStatus,
        Serializable {

    companion object {
        const val TABLE_NAME = "DRIVER"
    }

    /**
     * Photo files are named after the driver's id, so the file name changes if id is reassigned.
     */
    val driverPhotoFileName: String
        get() = id.toString()

    /**
     * The last history entry is treated as the current one. An empty history throws here and in
     * every check built on this method.
     */
    fun getExecutionStatus(): DriverExecutionStatus {
        return executionHistory.last()
    }

    fun getStatus(): DriverStatus {
        return getExecutionStatus().status
    }

    /**
     * The same current status and execution status, for callers that read them as properties.
     */
    @get:JvmName("statusValue")
    val status: DriverStatus get() = getStatus()

    /**
     * JvmName gives these getters their own JVM names, because the default getStatus and
     * getExecutionStatus would clash with the functions of the same name.
     */
    @get:JvmName("executionStatusValue")
    val executionStatus: DriverExecutionStatus get() = getExecutionStatus()

    /**
     * A rank status alone is not enough; the rank object must also be present.
     */
    val isInRank: Boolean
        get() = getStatus().isInRank && rank != null

    val isEnableNews: Boolean get() {
        return settings?.enableNews.orFalse()
    }

    val isEnablePayments: Boolean get() {
        return settings?.enablePayments.orFalse()
    }

    fun isDoingJob(): Boolean {
        return getStatus().isDoingJob
    }

    /**
     * Charging is enabled when the allowed statuses in settings include CHARGING, not through a
     * separate flag.
     */
    fun isEnableCharging(): Boolean {
        return settings?.statuses?.contains(DriverStatus.CHARGING).orFalse()
    }

    fun isEmergencyConfirmationRequired(): Boolean {
        return settings?.enableEmergencyButtonConfirmation.orFalse()
    }

    val isFutureJobsAvailable: Boolean get() {
        return settings?.enableFutureJobs.orFalse()
    }

    val isPelmeVikAvailable: Boolean get() {
        return settings?.enablePelmeVik.orFalse()
    }

    fun isPelmeVikMapAvailable(): Boolean {
        return settings?.enablePelmeVikMap.orFalse()
    }

    fun isEmergencyAvailable(): Boolean {
        return settings?.enableEmergencyButton.orFalse()
    }

    fun isLineJobsAvailable(): Boolean {
        // Needs an online or in-rank status together with the enableLineJobs flag. A driver in any
        // other status gets false even when the flag is set.
        return (getStatus().isOnline || getStatus().isInRank) && settings?.enableLineJobs.orFalse()
    }

    val isBidsAvailable: Boolean get() {
        return (getStatus().isOnline || getStatus().isInRank) && settings?.enableBids.orFalse()
    }

    fun isSwitchBetweenJobsAvailable(): Boolean {
        return settings?.enableSwitchBetweenJobs.orFalse()
    }

    fun showChargers(): Boolean {
        // For example, a driver whose settings allow CHARGING sees chargers while ONLINE, but not
        // in any status outside these three.
        return isEnableCharging() &&
                getStatus() in arrayOf(DriverStatus.ONLINE, DriverStatus.ON_BREAK, DriverStatus.CHARGING)
    }

    fun noShowAvailable(): Boolean {
        return settings?.enableNoShowIssues.orFalse()
    }

    fun showRankZones(): Boolean {
        return (getStatus().isOnline || getStatus().isInRank) && settings?.showRankZones.orFalse()
    }

    data class Profile(
            @PersonalData val photo: String?,
            @PersonalData val mobilePhone: String?,
            @PersonalData val homePhone: String?,
            @PersonalData val email: String?,
            @PersonalData val homeAddress: String?,
            val grade: String?,
            @PersonalData val licenses: List<License>
    ) : Serializable
}
