/*
 * Declines the offer at the driver's request and publishes the repository result to screenState.
 */
package cyvevik

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel

internal suspend fun AcceptJobViewModel.declineOfferByDriver() {
    val bookingRepository = BookingRepositoryHolder.getBookingRepository()
    val result = bookingRepository.declineOffer(bookingId)
    // On success the accept timer is cancelled; otherwise the sending flag is cleared.
    if (result is ScreenState.Success<*>) {
        cancelAcceptTimer()
    } else {
        acceptanceResultSending.set(false)
    }

    screenState.value = result
}
