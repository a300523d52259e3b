package app.job.edit

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import app.repository.BookingRepositoryHolder
import app.lazy2.LazyHolder
import app.viewmodel.BaseViewModel
import java.math.BigDecimal
import java.util.UUID

open class AtDropOffMeterPriceViewModel(val bookingId: UUID) : BaseViewModel() {
    var booking: Booking? = null
    var meterPrice: BigDecimal? = null
    var initialMeterPrice: BigDecimal? = null

    init {
        launch {
            postState(ScreenState.Empty)
            val bookingRepository = BookingRepositoryHolder.getBookingRepository()
            booking = bookingRepository.loadBooking(bookingId)
            // This runs after booking is assigned because resolveMeterPrice reads it.
            meterPrice = resolveMeterPrice()
            postState(ScreenState.Success(meterPrice!!))
        }
    }

    open fun resolveMeterPrice(): BigDecimal? {
        // The live quanetro reading is used only when the booking enables a hardware meter and
        // the meter is connected. Otherwise the stored hardware price is used, or zero.
        return if (booking?.isHardwareQuanetroEnable() == true && LazyHolder.getInstance().isConnected()) {
            LazyHolder.getInstance().currentBreakdown().fare
        } else booking?.price?.hardwareMeterPrice ?: BigDecimal.ZERO
    }
}
