/*
 * Models one recorded driver position and turns an Android Location fix into one, with a fresh id,
 * the saved driver id and a source taken from the provider name.
 */
package com.telsaria.taxi.mobile.driver.db.data

import android.location.Location
import android.location.LocationManager
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.LocationSource
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A driver position kept in DRIVER_LOCATION until it is sent to the server.
 */
class DriverLocation(
    override var id: UUID,
    val driverId: UUID?,
    val latitude: Double,
    val longitude: Double,
    val date: Date,
    val accuracy: Float,
    val bearing: Float,
    val speed: Float,
    val source: LocationSource
) : UuidEntity(), Serializable {

    /**
     * A missing or blank DRIVER_ID gives a null driverId. A non-blank value that is not a UUID
     * makes UUID.fromString throw IllegalArgumentException.
     */
    companion object {
        const val TABLE_NAME = "DRIVER_LOCATION"

        /**
         * The fix as a new row for the saved driver (DRIVER_ID), dated by the fix's own time.
         */
        fun Location.asDriverLocation(): DriverLocation = DriverLocation(
            UuidEntity.generateId(),
            AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) },
            latitude,
            longitude,
            Date(time),
            accuracy,
            bearing,
            speed,
            when (provider) {
                // A null provider, or any other name such as passive, falls to UNKNOWN.
                LocationManager.GPS_PROVIDER -> LocationSource.GPS
                LocationManager.NETWORK_PROVIDER -> LocationSource.MOBILE
                LocationManager.FUSED_PROVIDER -> LocationSource.FUSED
                else -> LocationSource.UNKNOWN
            }
        )

        /**
         * The extension above already compiles to asDriverLocation(Location) on the companion, so
         * this overload needs another JVM name to avoid a clash. Java calls it as
         * DriverLocation.Companion.fromLocation.
         */
        @JvmName("fromLocation")
        fun asDriverLocation(location: Location): DriverLocation = location.asDriverLocation()
    }
}
