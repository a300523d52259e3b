/*
 * Builds a booking notification for a completed QR code payment that always auto-dismisses and
 * checks no user setting; enabled, type and title are inherited.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class QrCodePaymentCompletedNotification(
    bookingId: UUID,
    bookingNumber: String
) : BaseBookingNotification(bookingId, bookingNumber) {

    override val autoDismiss: Boolean = true

    override val message: String
        get() = ComponentHolder.appContext().getString(R.string.appEventDialog_qrCodePaymentCompletedMsg)
}
