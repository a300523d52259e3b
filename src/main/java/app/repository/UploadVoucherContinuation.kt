/*
 * Updates the booking's metadata inside a database transaction, then returns the given success
 * state itself.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

suspend fun BookingRepository.uploadVoucher(success: ScreenState.Success<*>, bookingId: UUID) =
    BaseRepository.database.runTransaction { bookingDao().updateBookingMeta(bookingId) }.run { success }
