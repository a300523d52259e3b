/*
 * Loads the booking and the stop that a passenger signature is being taken for. It publishes Empty
 * while loading and Success(Unit) once both lateinit fields are set.
 */
package gallenix

import android.graphics.Path
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.Stop
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import java.io.File
import java.util.UUID

class TakeSignatureViewModel(
    bookingId: UUID,
    stopId: UUID,
    val passenger: Passenger,
    var signaturePaths: ArrayList<Path>?,
    val signatureFile: File
) : BaseViewModel() {

    /**
     * Read booking and stop only after Success has been posted. Before that they are
     * uninitialized, and reading them throws.
     */
    lateinit var booking: Booking
    lateinit var stop: Stop

    init {
        launch {
            postState(ScreenState.Empty)
            val bookingsRepository = BookingRepositoryHolder.getBookingRepository()
            // A missing booking or stop throws IllegalStateException inside the launched
            // coroutine, so Success is never posted.
            booking = bookingsRepository.loadBooking(bookingId) ?: error("Booking must be not null")
            stop = booking.stops.find { it.id == stopId } ?: error("Stop must be not null")
            postState(ScreenState.Success(Unit))
        }
    }
}
