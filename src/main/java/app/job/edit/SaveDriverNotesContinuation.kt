/*
 * Saves the notes as a driver note on the view model's bookingId, then posts Success once the save
 * returns.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

suspend fun EditDriverNotesViewModel.saveDriverNotes(notes: String) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.addDriverNote(bookingId, notes)
    postState(ScreenState.Success(Unit))
}
