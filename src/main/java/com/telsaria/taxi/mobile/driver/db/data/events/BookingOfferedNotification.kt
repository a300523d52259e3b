/*
 * Notification for a newly offered booking. It picks the new-job sound type, and its enabled and
 * auto-dismiss flags follow the OFFERED settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class BookingOfferedNotification(
    bookingId: UUID,
    bookingNumber: String
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val type = LocalNotificationSoundSettings.Type.NEW_JOB_RECEIVED

    /**
     * As a getter, the string is looked up in the current context on every access rather than
     * cached.
     */
    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_offeredBookingMsg)

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.OFFERED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.OFFERED)
}
