/*
 * Notification that a job's status changed, with no booking id, its own dialog title and a message
 * that embeds the status text. The delivery flag is passed to JobStatus.toString when rendering
 * that status, and the enabled and auto-dismiss flags follow the BOOKING_STATUS_UPDATED settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import util.BooleanUtils
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class BookingStatusChangedNotification(
    private val isDelivery: Boolean,
    private val bookingStatus: JobStatus
) : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.JOB_CHANGED

    /**
     * The rendered status fills the single format argument of the resource string each time the
     * message is read.
     */
    override val message: String
        get() = ComponentHolder.getContext().getString(
            R.string.appEventDialog_bookingStatusChanged,
            bookingStatus.toString(BooleanUtils.orFalse(isDelivery))
        )

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_title)

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.BOOKING_STATUS_UPDATED)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.BOOKING_STATUS_UPDATED)
}
