/*
 * An alert for one booking, carrying its id, optional number and enabled flag, or dismissed.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import java.util.UUID

sealed class BookingAlertState {
    class Alert(
        val bookingId: UUID,
        val bookingNumber: String?,
        val isEnabled: Boolean,
    ) : BookingAlertState()

    object Dismissed : BookingAlertState()
}
