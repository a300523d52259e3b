/*
 * Notification for an unallocated booking with a fixed resource message; the constructor accepts a
 * null booking number.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class BookingUnallocatedNotification(
    bookingId: UUID,
    bookingNumber: String?
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_unallocatedBookingMsg)

    /**
     * The enabled and auto-dismiss values are read once per instance, at construction.
     */
    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.FINISHED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.FINISHED)

}
