/*
 * Sends the edit screen's loadedExtras for the first active booking, posting Loading before the
 * update and Success after it; compareTo drops amounts such as 0.00 that equals would keep.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import java.math.BigDecimal

suspend fun EditPriceExtrasViewModel.updateExtras() {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    // With no active booking it returns before posting any state.
    val booking = useCase.awaitFirstActiveBooking() ?: return
    postState(ScreenState.Loading)
    // Only extras with a non-zero amount are sent
    BookingRepositoryHolder.getBookingRepository().updateJobPriceExtras(
        loadedExtras.filter { it.amount.compareTo(BigDecimal.ZERO) != 0 }.toMutableList(),
        booking.id
    )
    postState(ScreenState.Success(Unit))
}
