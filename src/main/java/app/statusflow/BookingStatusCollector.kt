package app.statusflow

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.ui.main.vm.BluetoothQuanetroViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Saves the meter data of an active line job once the passenger is on board.
 */
suspend fun BluetoothQuanetroViewModel.observeLineJobPob() {
    // Deduplication runs before nulls are dropped, so a booking that repeats after a null emission
    // is saved again.
    BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
        .distinctUntilChanged()
        .filterNotNull()
        .collect { booking ->
            if (booking.isLineJob && booking.status.isPob) {
                saveLineJobMeterDataPob(booking)
            }
        }
}
