/*
 * Chooses which widget the job details layout shows for the active booking and exposes that choice
 * as its screen state. The init coroutine maps each active booking to a State or Empty, drops
 * repeats and posts the result. The state LiveData is created on the first read.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import app.common.isPortrait
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.lazy2.LazyHolder
import livedata.MutableStateLiveData
import app.util.ServiceLocator
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import util.BooleanUtils
import app.viewmodel.BaseViewModel
import java.util.UUID

open class WidgetLayoutViewModel : BaseViewModel() {

    val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state: MutableLiveData<ScreenState>
        get() = stateLazy.value

    init {
        launch {
            // The checks run in order and the first match wins. For example, an offered booking
            // with allocation info gets AcceptWidget even if it also allows an ETA check.
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings().map { booking: Booking? ->
                when {
                    booking == null -> ScreenState.Empty
                    booking.status.isNewOrSeenOrOffered && booking.allocationInfoAvailable() -> State.AcceptWidget(booking.id)
                    booking.allowCheckEta() -> State.FlightETAWidget
                    // Orientation is read only when a booking is emitted, so a rotation alone does
                    // not change the posted state.
                    booking.isVirtualQuanetroEnable() && isPortrait() -> State.QuanetroWidget
                    // with a hardware quanetro the widget depends on the driver's settings
                    booking.isHardwareQuanetroEnable() -> {
                        when {
                            isQuanetroWidgetAllowed() && isPortrait() -> State.QuanetroWidget
                            else -> ScreenState.Empty
                        }
                    }
                    else -> ScreenState.Empty
                }
            }
                .distinctUntilChanged()
                .collect {
                    // AcceptWidget has no equals, so distinctUntilChanged lets each new instance
                    // through even for the same booking.
                    postState(it)
                }
        }
    }

    /**
     * This is true only when the driver's quanetro-used setting passes BooleanUtils.isTrue and
     * LazyHolder's instance reports a connection.
     */
    suspend fun isQuanetroWidgetAllowed(): Boolean = BooleanUtils.isTrue(DriverRepositoryProvider.getDriverRepository().awaitDriver().settings?.isQuanetroUsed()) && LazyHolder.getInstance().isConnected()

    sealed class State : ScreenState() {

        class AcceptWidget(val bookingId: UUID) : State()

        object FlightETAWidget : State()

        object QuanetroWidget : State()
    }
}
