package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

/** Which stop actions the job sheet offers for the booking. */
class StopActionsState(
    val booking: Booking,
    val isEditEnabled: Boolean,
    val isStopActionsEnabled: Boolean,
    val isAddStopEnabled: Boolean,
) {
    /** A delivery may add pickup stops and drop-offs (the add-stop menu's two stop types). */
    val isDelivery: Boolean get() = booking.isDelivery()
}
