/*
 * Booking notification for the as-directed five-minute warning: it uses the AS_DIRECTED_TIME sound
 * type, reads its enabled and auto-dismiss flags from the AS_DIRECTED_5_MINS settings, and fetches
 * its message from a string resource on each read.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs
import java.util.UUID
import providers.appContext

class AsDirectedCompleteIn5Event(bookingId: UUID, bookingNumber: String) :
    BaseBookingNotification(bookingId, bookingNumber) {
    override val type: LocalNotificationSoundSettings.Type
        get() = LocalNotificationSoundSettings.Type.AS_DIRECTED_TIME

    /**
     * Both flags are read once at construction, so changing the setting later leaves existing
     * instances unchanged.
     */
    override val enabled: Boolean =
        AppPrefs.NotificationSettings.isEnabled(NotificationType.AS_DIRECTED_5_MINS)
    override val autoDismiss: Boolean =
        AppPrefs.NotificationSettings.isDismissed(NotificationType.AS_DIRECTED_5_MINS)

    override val message: String
        get() = appContext().getString(R.string.appEventDialog_asDirectedCompleteIn5)
}
