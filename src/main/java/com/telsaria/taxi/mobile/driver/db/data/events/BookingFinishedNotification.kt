/*
 * Booking-finished notification with a fixed resource message; its enabled and auto-dismiss flags
 * come from the FINISHED notification settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class BookingFinishedNotification(
    bookingId: UUID,
    bookingNumber: String?
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_finishedBookingMsg)

    /**
     * This is read once when the object is built, so a later change to the settings does not
     * affect an existing instance.
     */
    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.FINISHED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.FINISHED)
}
