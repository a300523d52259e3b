package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class QuanetroConnectionErrorNotification : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.OTHER

    /**
     * Shares QUANETRO_ERROR with the license-expired and not-responding notifications, so one
     * toggle covers all three. It is read once at construction.
     */
    override val enabled: Boolean = AppPrefs.NotificationSettings.isEnabled(NotificationType.QUANETRO_ERROR)

    override val autoDismiss: Boolean = AppPrefs.NotificationSettings.isDismissed(NotificationType.QUANETRO_ERROR)

    override val message: String
        get() {
            return ComponentHolder.appContext().getString(R.string.appEventDialog_quanetroConnectionErrorMsg)
        }

    override val title: String
        get() {
            // This title resource differs from the one the other two quanetro notifications
            // share.
            return ComponentHolder.appContext().getString(R.string.appEventDialogQuanetroConnectionErrorTitle)
        }
}
