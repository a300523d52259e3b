package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.db.data.Booking

/**
 * Loaded holds the booking with its flags and optional extras; Empty holds no booking.
 */
sealed class BookingDetailsState {
    class Loaded(
        val booking: Booking,
        val isCancellable: Boolean,
        val isEditable: Boolean,
        val isVisible: Boolean,
        val extras: LinkedHashMap<Any?, Any?>?,
    ) : BookingDetailsState()

    object Empty : BookingDetailsState()
}
