/*
 * Changes job details screen state for promise bookings by overriding the section builders of
 * JobDetailsViewModel. Each override checks isPromise() first and, when it is true, returns a
 * fixed hidden, empty, dismissed or idle state without calling the base class. Otherwise it
 * delegates to the inherited builder with the same arguments. The exception is stopActionsState,
 * which always builds its own StopActionsState and passes the promise flag into it.
 */
package ui.jobdetails.promise

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PassengerChatUnreadCount
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraExtBooking
import com.telsaria.taxi.mobile.driver.cylatra.db.data.isPromise
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAction
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAlertState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingDetailsState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.InstructionsState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PaymentState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.VehicleState
import app.jobdetails2.BookingRequest
import app.jobdetails2.StopActionsState
import app.util.orFalse

class PromiseJobDetailsMapper : JobDetailsViewModel() {

    /**
     * For a promise booking the base account logic never runs, so nothing it computes from the
     * booking reaches the screen.
     */
    override fun accountState(booking: Booking) =
        if (booking.isPromise()) {
            BookingAction.IdleBookingAction
        } else
            super.accountState(booking)

    override fun notesState(booking: Booking) =
        if (booking.isPromise()) {
            BookingAlertState.Dismissed
        } else
            super.notesState(booking)

    override fun passengersState(booking: Booking, unreadCounts: List<PassengerChatUnreadCount>) =
        if (booking.isPromise()) {
            BookingDetailsState.Empty
        } else
            super.passengersState(booking, unreadCounts)

    override fun photosState(booking: Booking) =
        if (booking.isPromise()) {
            // Unlike the other promise branches, this still builds a request keyed by this
            // booking's id, but with the flag set false instead of whatever the base would derive.
            BookingRequest(booking.id, false)
        } else
            super.photosState(booking)

    override fun priceState(booking: Booking) =
        if (booking.isPromise()) {
            PaymentState.Hidden
        } else
            super.priceState(booking)

    override fun instructionsState(booking: Booking) =
        if (booking.isPromise()) {
            InstructionsState.Hidden
        } else
            super.instructionsState(booking)

    /**
     * Never delegates to the base class for either kind of booking. The promise flag goes into the
     * state alongside the booking's own stop-action and add-stop availability checks, so
     * StopActionsState decides how promise affects them.
     */
    override fun stopActionsState(booking: Booking) =
        StopActionsState(booking, booking.isPromise().orFalse(), booking.isStopActionsAvailable(), booking.isAddStopAvailable())

    /**
     * The explicit JobDetailsState return type lets the promise branch's Empty singleton and the
     * inherited result share one declared type.
     */
    override fun allocationState(booking: Booking): JobDetailsState =
        if (booking.isPromise()) {
            JobDetailsState.Empty.INSTANCE
        } else
            super.allocationState(booking)


    override fun vehicleState(booking: Booking): VehicleState =
        if (booking.isPromise()) {
            VehicleState.VehicleEmpty
        } else
            super.vehicleState(booking)

    /**
     * Like the other overrides, this disables extras for promise bookings. A null booking, or
     * one that is not a CylatraExtBooking, uses the base check. The base check runs only when
     * promise is false.
     */
    override fun priceExtrasEnabled(
        status: JobStatus,
        hasPayment: Boolean,
        isOnWay: Boolean,
        isDelivery: Boolean,
        booking: ExtBooking?
    ): Boolean =
        !(booking as? CylatraExtBooking)?.promise.orFalse() && super.priceExtrasEnabled(
            status,
            hasPayment,
            isOnWay,
            isDelivery,
            booking
        )
}
