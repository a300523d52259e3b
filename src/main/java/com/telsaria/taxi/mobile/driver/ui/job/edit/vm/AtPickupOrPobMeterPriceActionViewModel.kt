/*
 * Records a meter reading for a booking at a given job status and returns that status as the next
 * one. The fare passed in and the distance of the current breakdown are set on the booking object
 * first. Both are then saved through the booking repository under the booking's id.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.job.edit.AtDropOffMeterPriceActionViewModel
import app.lazy2.LazyHolder
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.math.BigDecimal

class AtPickupOrPobMeterPriceActionViewModel : AtDropOffMeterPriceActionViewModel() {

    suspend fun updateMeterPrice(booking: Booking,
                                         newFare: BigDecimal?,
                                         status: JobStatus): State.ChangeStatusState {
        // A null fare throws here, before anything is written.
        val fare = newFare!!
        // The distance is read once, so the booking and the repository get the same value.
        val distance = LazyHolder.getInstance().currentBreakdown().distance
        booking.setFare(fare, status)
        booking.setDistance(distance, status)
        BookingRepositoryHolder.getBookingRepository().setMeterData(
                bookingId = booking.id,
                fare = fare,
                distance = distance,
                status = status
        )

        // The status is passed back unchanged for the caller to apply.
        return State.ChangeStatusState(status)
    }

    sealed class State : ScreenState() {
        class ChangeStatusState(val nextStatus: JobStatus) : State()
    }
}
