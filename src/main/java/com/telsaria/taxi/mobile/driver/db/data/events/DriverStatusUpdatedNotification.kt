/*
 * Notification for a driver status change. The title is the status's own text and the message is a
 * fixed resource, played with the job-changed sound type; the enabled and auto-dismiss flags
 * follow the DRIVER_STATUS_UPDATED settings, read once per instance.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class DriverStatusUpdatedNotification(
    private val status: DriverStatus
) : AppNotification() {

    /**
     * Shares the job-changed sound type with the booking status notification.
     */
    override val type = LocalNotificationSoundSettings.Type.JOB_CHANGED

    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_driverStatusUpdatedMsg)

    override val title: String
        get() = status.toString()

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.DRIVER_STATUS_UPDATED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.DRIVER_STATUS_UPDATED)
}
