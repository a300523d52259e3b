/*
 * Open booking notification for an amended booking that keeps the inherited JOB_CHANGED sound type
 * and reads its flags from the AMENDED settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs
import java.util.UUID
import providers.appContext

open class BookingAmendedNotification(bookingId: UUID, bookingNumber: String) :
    BaseBookingNotification(bookingId, bookingNumber) {
    /**
     * Flags are captured at construction, and subclasses inherit them unless they override these
     * properties.
     */
    override val enabled: Boolean =
        AppPrefs.NotificationSettings.isEnabled(NotificationType.AMENDED)
    override val autoDismiss: Boolean =
        AppPrefs.NotificationSettings.isDismissed(NotificationType.AMENDED)

    override val message: String
        get() = appContext().getString(R.string.appEventDialog_amendedBookingMsg)
}
