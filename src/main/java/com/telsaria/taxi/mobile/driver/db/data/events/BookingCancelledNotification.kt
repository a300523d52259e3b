/*
 * Booking notification for a cancelled booking, keeping the JOB_CHANGED sound type and reading
 * both flags from the FINISHED settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs
import java.util.UUID
import providers.appContext

/**
 * Accepts a null booking number, in which case the title falls back to the generic text.
 */
class BookingCancelledNotification(bookingId: UUID, bookingNumber: String?) :
    BaseBookingNotification(bookingId, bookingNumber) {
    override val enabled: Boolean =
        AppPrefs.NotificationSettings.isEnabled(NotificationType.FINISHED)
    override val autoDismiss: Boolean =
        AppPrefs.NotificationSettings.isDismissed(NotificationType.FINISHED)

    override val message: String
        get() = appContext().getString(R.string.appEventDialog_cancelledBookingMsg)
}
