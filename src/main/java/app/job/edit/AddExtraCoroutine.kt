package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddPriceExtrasViewModel

/**
 * Adds [extra] to the active booking's extras and sends them; nothing happens without an active
 * booking.
 */
suspend fun AddPriceExtrasViewModel.addExtra(extra: PriceExtra) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    val booking = useCase.awaitFirstActiveBooking() ?: return
    val extras = (booking.price?.extras ?: emptyList()).toMutableList().apply { add(extra) }
    postState(useCase.updateJobPriceExtras(extras, booking.id))
}
