/*
 * Declares the kinds of booking action: a named one for a booking, or idle.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import java.util.UUID

abstract class BookingAction {

    class NamedBookingAction(val bookingId: UUID,  val name: String, val editable: Boolean) : BookingAction()

    object IdleBookingAction : BookingAction()
}
