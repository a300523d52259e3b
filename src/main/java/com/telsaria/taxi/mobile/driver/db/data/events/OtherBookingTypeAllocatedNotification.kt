/*
 * Builds a booking notification for an allocated booking, passing the id and number on to
 * BaseBookingNotification. Its enabled and auto-dismiss flags come from the ALLOCATED setting,
 * read once at construction.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class OtherBookingTypeAllocatedNotification(
    bookingId: UUID,
    bookingNumber: String
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val enabled: Boolean = AppPrefs.NotificationSettings.isEnabled(NotificationType.ALLOCATED)

    override val autoDismiss: Boolean = AppPrefs.NotificationSettings.isDismissed(NotificationType.ALLOCATED)

    override val message: String
        get() {
            // Looked up on every read, with no format arguments, so the text is the same for every
            // booking.
            return ComponentHolder.appContext().getString(R.string.appEventDialog_allocatedBookingMsg)
        }
}
