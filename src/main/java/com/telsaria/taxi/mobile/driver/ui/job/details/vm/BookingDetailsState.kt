/*
 * Either a loaded booking with flags for cancelling, editing and visibility plus an optional
 * extras map keyed by UUID, or empty.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.db.data.Booking
import java.util.UUID

sealed class BookingDetailsState {
    class Loaded(
        val booking: Booking,
        val isCancellable: Boolean,
        val isEditable: Boolean,
        val isVisible: Boolean,
        val extras: Map<UUID, Int>?,
    ) : BookingDetailsState()

    object Empty : BookingDetailsState()
}
