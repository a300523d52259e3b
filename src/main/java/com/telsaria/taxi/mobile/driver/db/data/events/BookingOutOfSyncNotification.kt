/*
 * Notification that a booking went out of sync, with a fixed resource message and flags taken from
 * the BOOKING_RELOADED notification settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class BookingOutOfSyncNotification(
    bookingId: UUID,
    bookingNumber: String
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_bookingOutOfSync)

    /**
     * Both flags are evaluated once at construction, while the message is resolved on each read.
     */
    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.BOOKING_RELOADED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.BOOKING_RELOADED)
}
