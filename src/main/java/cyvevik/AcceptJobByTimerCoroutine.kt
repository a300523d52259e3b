/*
 * Accepts the booking when the timer runs out. It loads the booking by bookingId, accepts it as a
 * job or as an offer, and publishes the outcome to screenState.
 */
package cyvevik

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel

internal suspend fun AcceptJobViewModel.acceptJobByTimer() {
    val bookingRepository = BookingRepositoryHolder.getBookingRepository()
    val bookingInfo = bookingRepository.loadBooking(bookingId)

    if (bookingInfo == null) {
        // No booking found for this id: reset the sending flag and show the empty state
        acceptanceResultSending.set(false)
        screenState.value = ScreenState.Empty
        return
    }

    // isOffer() chooses which repository call is made; both return a ScreenState.
    val result = if (!bookingInfo.isOffer()) {
        bookingRepository.acceptJob(bookingId)
    } else {
        bookingRepository.acceptOffer(bookingId)
    }

    when (result) {
        is ScreenState.Success<*> -> {
            screenState.value = result
        }
        else -> {
            // Any result other than success falls back to declining the job as IGNORED. That
            // decline result, not the failed accept, is shown, and the sending flag is then
            // cleared.
            val declineResult = bookingRepository.declineJob(
                bookingId = bookingId,
                type = DriverMissedAllocation.Type.IGNORED
            )
            screenState.value = declineResult
            acceptanceResultSending.set(false)
        }
    }
}
