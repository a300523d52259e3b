package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

/**
 * Notification shown when the quanetro license has expired
 */
class QuanetroLicenseExpiredNotification : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.OTHER

    /**
     * Shares QUANETRO_ERROR with the connection-error and not-responding notifications, so one
     * setting controls all three. It is read at construction.
     */
    override val enabled: Boolean = AppPrefs.NotificationSettings.isEnabled(NotificationType.QUANETRO_ERROR)

    override val autoDismiss: Boolean = AppPrefs.NotificationSettings.isDismissed(NotificationType.QUANETRO_ERROR)

    override val message: String
        get() {
            return ComponentHolder.appContext().getString(R.string.appEventDialog_quanetroLicenseExpiredMsg)
        }

    override val title: String
        get() {
            // Same title resource as QuanetroNotRespondingNotification; only the message tells
            // them apart.
            return ComponentHolder.appContext().getString(R.string.appEventDialog_taximetetOffTitle)
        }
}
