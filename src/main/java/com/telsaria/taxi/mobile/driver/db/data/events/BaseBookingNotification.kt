/*
 * Base for notifications tied to one booking: it exposes bookingId for grouping, defaults the
 * sound type to JOB_CHANGED and builds the title.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import providers.appContext

abstract class BaseBookingNotification(val bookingId: UUID, private val bookingNumber: String?) :
    AppNotification() {

    override val type: LocalNotificationSoundSettings.Type
        get() = LocalNotificationSoundSettings.Type.JOB_CHANGED

    override val title: String
        get() = if (bookingNumber == null) {
            appContext().getString(R.string.appEventDialog_title)
        } else {
            appContext().getString(R.string.signatureFragment_jobNumberFormat, bookingNumber)
        }
}
