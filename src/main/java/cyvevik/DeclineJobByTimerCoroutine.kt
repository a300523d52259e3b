/*
 * Declines the booking when the timer runs out, using declineJob with type IGNORED for a job and
 * declineOfferByTimer for an offer. A missing booking clears the sending flag and shows
 * ScreenState.Empty.
 */
package cyvevik

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel

internal suspend fun AcceptJobViewModel.declineJobByTimer() {
    val bookingRepository = BookingRepositoryHolder.getBookingRepository()

    val bookingInfo = bookingRepository.loadBooking(bookingId)
    if (bookingInfo == null) {
        acceptanceResultSending.set(false)
        screenState.value = ScreenState.Empty
        return
    }

    val result = if (!bookingInfo.isOffer()) {
        bookingRepository.declineJob(
            bookingId = bookingId,
            type = DriverMissedAllocation.Type.IGNORED
        )
    } else {
        bookingRepository.declineOfferByTimer(bookingId)
    }

    // The sending flag is cleared only when the result is not a success; the result is published
    // to screenState in both cases.
    if (result !is ScreenState.Success<*>) {
        acceptanceResultSending.set(false)
    }
    screenState.value = result
}
