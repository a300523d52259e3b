/*
 * Declares the booking data-access contract: queries and Flow observers over Booking rows, plus
 * per-field update calls keyed by booking id. Three default methods are built from those calls.
 * activate looks up a booking and starts it. switchToNextBooking picks the next booking to start,
 * either the driver's active booking or one named in the shared AppPrefs.AllocationChain list.
 * updateExecutionStatus appends one status to a booking's history. The chain is shared state:
 * switchToNextBooking consumes ids from its end, so each pass through its loop shortens it. Every
 * abstract member needs an implementation of this interface to run.
 */
package app.db.dao

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.Account
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime
import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo
import com.telsaria.taxi.mobile.driver.db.data.PaymentLink
import com.telsaria.taxi.mobile.driver.db.data.Price
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import app.core.AppPrefs
import logging.LogMasker.logWarning
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.Date
import java.util.UUID

interface BookingRepository : EntityDao<Booking> {
    fun observeBookings(id: UUID): Flow<List<Booking>>

    suspend fun getBookings(id: UUID): List<Booking>

    fun observeBooking(id: UUID): Flow<Booking>

    fun observeBookingForDriver(id: UUID, driverId: UUID): Flow<Booking>

    suspend fun getBooking(id: UUID): Booking?

    suspend fun getActiveBooking(driverId: UUID): Booking?

    suspend fun fetchDriverStatus(driverId: UUID): Booking?

    fun observeActiveBooking(driverId: UUID): Flow<Booking?>

    suspend fun countCurrentBookings(driverId: UUID): Int

    suspend fun cancelBooking(bookingId: UUID)

    /**
     * Removes the booking row itself.
     */
    suspend fun deleteBooking(bookingId: UUID)

    /**
     * Stores [lastUpdateTime] as the booking's last update time.
     */
    suspend fun getBookingsForDate(bookingId: UUID, lastUpdateTime: Date)

    suspend fun updateExecutionHistory(
        bookingId: UUID,
        history: ArrayList<BookingExecutionStatus>
    )

    suspend fun finishBooking(bookingId: UUID): Int

    suspend fun startBooking(bookingId: UUID)

    suspend fun updateBookingTime(
        bookingId: UUID,
        time: Long?
    )

    suspend fun updateBookingDate(
        bookingId: UUID,
        orderDate: Date,
        isLocal: Boolean
    )

    /**
     * Passes the given id to getActiveBooking. When a booking comes back it is started by its own
     * id and returned; otherwise null is returned and nothing is started.
     */
    suspend fun activate(bookingId: UUID): Booking? {
        return getActiveBooking(bookingId)?.also {
            startBooking(it.id)
        }
    }

    suspend fun updateBookingRoute(
        id: UUID,
        orderLocations: List<*>
    )

    suspend fun setBookingNote(
        id: UUID,
        canStart: String?
    )

    suspend fun updateBookingMeta(bookingId: UUID)

    suspend fun updateBookingSettings(
        id: UUID,
        amend: Booking.Settings
    )

    suspend fun updateBookingExtras(
        bookingId: UUID,
        extras: List<*>
    )

    suspend fun updateQuanetroData(
        bookingId: UUID,
        quanetroData: QuanetroData
    )

    suspend fun setBookingPrice(
        id: UUID,
        price: Price?
    )

    suspend fun updateJourneyInfo(
        bookingId: UUID,
        journeyInfo: JourneyInfo?
    )

    suspend fun updateBookingLocation(
        bookingId: UUID,
        location: LatLng?
    )

    suspend fun setPaymentLink(
        bookingId: UUID,
        paymentLink: PaymentLink?
    )

    suspend fun updateBookingAccount(
        bookingId: UUID,
        account: Account?
    )

    suspend fun updateWaitingTime(
        bookingId: UUID,
        waitingTime: ChargeableWaitingTime?
    )

    suspend fun setDropIn5EventResult(
        bookingId: UUID,
        result: DropIn5EventResult
    )

    suspend fun saveExtBooking(
        bookingId: UUID,
        booking: ExtBooking?
    )

    suspend fun updateBookingList(
        id: UUID,
        items: List<*>
    ): List<Booking>

    suspend fun updateBookingOrderDate(
        bookingId: UUID,
        orderDate: Date
    )

    suspend fun updateBookingsOrder(
        id: UUID,
        bookingList: List<*>
    )

    suspend fun changeBookingProcessed(bookingId: UUID)

    /**
     * There are two paths. When the chain check returns true, only the driver's active booking can
     * be started. Otherwise ids are taken from the chain until one names a stored booking.
     */
    suspend fun switchToNextBooking(booking: Booking) {
        logWarning("booking switch: ${booking.id} is accepted or declined. switch to next..")
        if (AppPrefs.AllocationChain.logAndCheckChain()) {
            // a booking found here means there is nothing to switch on
            if (fetchDriverStatus(booking.driverId) == null) {
                val bookingToSwitch = getActiveBooking(booking.driverId)
                if (bookingToSwitch != null) {
                    logWarning("booking switch: switch on the earliest booking ${bookingToSwitch.id}")
                    startBooking(bookingToSwitch.id)
                    return
                }
            }
            logWarning("booking switch: no bookings to switch on")
            return
        }

        // Declared outside the loop so the final log can name the id that was picked.
        var nextBookingId: String
        var bookingToSwitch: Booking? = null

        // take ids from the end of the allocation chain until an existing booking is found
        do {
            // Checked on every pass, so the loop ends either by the break below or by this return
            // when the check turns true partway through.
            if (AppPrefs.AllocationChain.logAndCheckChain()) return
            nextBookingId = AppPrefs.AllocationChain.allocationChain.last()
            logWarning("Next booking id: $nextBookingId")

            logWarning("Booking id ($nextBookingId) removed after switch")
            // The id is removed before the lookup, so an id whose booking no longer exists is
            // dropped for good and never retried.
            AppPrefs.AllocationChain.allocationChain.remove(nextBookingId)

            // UUID.fromString throws IllegalArgumentException on malformed text, and by then the
            // id is already out of the chain.
            val nextBooking = getBooking(UUID.fromString(nextBookingId))

            if (nextBooking != null) {
                bookingToSwitch = nextBooking
                break
            } else {
                logWarning(
                    "booking switch: $nextBookingId is skipped, because not exists anymore."
                )
            }
        } while (true)

        // Always non-null here, since the loop is left without returning only through the break
        // that follows the assignment.
        bookingToSwitch?.let {
            logWarning("booking switch: switch on the next booking $nextBookingId")
            startBooking(it.id)
            // The count is only logged and has no effect on the switch.
            val bookingListAfter = countCurrentBookings(it.driverId)
            logWarning("number of current bookings after switch: $bookingListAfter")
        }
    }

    suspend fun updateExecutionStatus(
        bookingId: UUID,
        bookingExecutionStatus: BookingExecutionStatus?
    ) {
        logWarning("Update booking status in DB: bookingId = $bookingId, new status = ${bookingExecutionStatus?.status}")
        getBooking(bookingId)?.let {
            // This return is non-local and leaves updateExecutionStatus, so a null status or a
            // missing booking writes nothing.
            if (bookingExecutionStatus == null) {
                return
            }
            // Copies the history before adding, so the loaded booking's list is left unchanged.
            // For example, a history of 2 entries is written back as a new list of 3, with the new
            // status last.
            val newExecutionHistory = ArrayList(it.executionHistory).apply {
                add(bookingExecutionStatus)
            }

            updateExecutionHistory(bookingId, newExecutionHistory)
        }
    }
}
