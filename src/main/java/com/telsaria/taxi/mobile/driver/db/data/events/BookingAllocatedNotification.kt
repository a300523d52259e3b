/*
 * Booking notification for an allocated booking: it uses the NEW_JOB_RECEIVED sound type instead
 * of the inherited JOB_CHANGED, takes its enabled and auto-dismiss flags from the ALLOCATED
 * settings, and loads its message from resources.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs
import java.util.UUID
import providers.appContext

class BookingAllocatedNotification(bookingId: UUID, bookingNumber: String) :
    BaseBookingNotification(bookingId, bookingNumber) {
    override val type: LocalNotificationSoundSettings.Type
        get() = LocalNotificationSoundSettings.Type.NEW_JOB_RECEIVED

    /**
     * Evaluated once when the notification is built, so it reflects the settings at that moment.
     */
    override val enabled: Boolean =
        AppPrefs.NotificationSettings.isEnabled(NotificationType.ALLOCATED)
    override val autoDismiss: Boolean =
        AppPrefs.NotificationSettings.isDismissed(NotificationType.ALLOCATED)

    override val message: String
        get() = appContext().getString(R.string.appEventDialog_allocatedBookingMsg)
}
