/*
 * Pairs a driver or job status with the label shown for it and an availability flag; each variant
 * uses a given label or falls back to the status's own text.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

sealed class StatusContext {
    abstract val displayedName: String
    abstract val status: Status
    abstract val isAvailable: Boolean

    data class DriverStatusContext(override val status: DriverStatus,
                                   private val customDisplayedName: String? = null) : StatusContext() {
        /**
         * Set once at construction, so a null custom label means the status's toString() text is
         * used.
         */
        override val displayedName = customDisplayedName ?: status.toString()
        override val isAvailable = true
    }

    data class BookingStatusContext(override val status: JobStatus,
                                    private val customDisplayedName: String? = null,
                                    private val isDelivery: Boolean,
                                    override val isAvailable: Boolean = true) : StatusContext() {
        /**
         * The fallback label comes from an overload that takes isDelivery, so the same job status
         * can read differently for delivery bookings.
         */
        override val displayedName = customDisplayedName ?: status.toString(isDelivery)
    }
}
