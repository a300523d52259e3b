/*
 * Passes the booking id and number on to BaseBookingNotification and takes its enabled and
 * auto-dismiss flags from the PRICE_UPDATED setting. Both flags are read once at construction, so
 * a later settings change does not affect an existing instance.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

/**
 * Notification triggered when the booking price changes
 */
class PriceChangedNotification(
    bookingId: UUID,
    bookingNumber: String
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val enabled: Boolean = AppPrefs.NotificationSettings.isEnabled(NotificationType.PRICE_UPDATED)

    override val autoDismiss: Boolean = AppPrefs.NotificationSettings.isDismissed(NotificationType.PRICE_UPDATED)

    override val message: String
        get() {
            // Fixed resource text with no booking details in it.
            return ComponentHolder.appContext().getString(R.string.appEventDialog_priceChanged)
        }
}
