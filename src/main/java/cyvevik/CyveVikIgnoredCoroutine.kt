/*
 * Reports the view model's booking to the repository as a missed allocation of type NOT_SEEN. It
 * suspends until that call returns.
 */
package cyvevik

import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import app.repository.BookingRepositoryHolder

class CyveVikIgnoredCoroutine(private val viewModel: CyveVikViewModel) {
    suspend operator fun invoke() {
        BookingRepositoryHolder.getBookingRepository().handleMissedAllocation(viewModel.bookingId, type = DriverMissedAllocation.Type.NOT_SEEN)
    }
}
