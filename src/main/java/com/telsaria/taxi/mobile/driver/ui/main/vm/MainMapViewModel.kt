/*
 * Turns live repository and booking flows into map state: the current driver status, the locations
 * of passengers on active bookings, and a screen state derived from the active booking. The
 * driver-status and booking-state flows are small Flow wrappers. Each one collects its source
 * through a collector that converts every value and passes the result downstream, so no work
 * happens until something collects them. The view model's init collects the booking-state flow and
 * posts each new state.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import app.util.lazyUnsynchronized as lazyUnsync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import livedata.MutableStateLiveData
import domain.BookingUseCasesHolder
import app.repository.PaymentsRepositoryHolder2
import app.repository.ProviderHolder
import app.util.isTrue
import app.viewmodel.BaseViewModel

open class MainMapViewModel : BaseViewModel() {

    sealed class State : ScreenState() {
        object JobAcceptFullDetails : State()
        object BookingInWork : State()
        object EmptyDriver : State()
    }

    /**
     * SharingStarted.Eagerly starts collecting at once in viewModelScope and keeps only the latest
     * status, so the value stays null until the first Driver arrives.
     */
    val driverStatus = DriverStatusFlow(PaymentsRepositoryHolder2.paymentsRepository.driverFlow())
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest cancels the location flow of the previous booking as soon as the
     * active-booking flow emits again.
     */
    val passengerLocations =
        BookingUseCasesHolder.bookingUseCases.observeActiveBookings().flatMapLatest(ProviderHolder.getProvider()::getPassengerLocationFlow)

    val mapDependency = lazyUnsync { MutableStateLiveData<ScreenState>() }.value

    init {
        launch {
            // distinctUntilChanged drops repeats, since the State objects are singletons;
            // collectLatest cancels a postState still running when a newer state arrives.
            BookingStateFlow(BookingUseCasesHolder.bookingUseCases.observeActiveBookings())
                .distinctUntilChanged()
                .collectLatest { state ->
                    postState(state)
                }
        }
        // Starts a coroutine that does no work.
        launch { }
    }

}

/**
 * Cold: every collect subscribes to the driver source again and emits only each driver's status.
 */
private class DriverStatusFlow(private val source: Flow<Driver>) : Flow<DriverStatus> {
    override suspend fun collect(collector: FlowCollector<DriverStatus>) {
        return source.collect(DriverStatusCollector(collector))
    }
}

private class BookingStateFlow(private val source: Flow<Booking?>) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        return source.collect(BookingStateCollector(collector))
    }
}

private class DriverStatusCollector(private val collector: FlowCollector<DriverStatus>) :
    FlowCollector<Driver> {

    override suspend fun emit(value: Driver) {
        collector.emit(value.status)
    }
}
private class BookingStateCollector(private val collector: FlowCollector<ScreenState>) :
    FlowCollector<Booking?> {

    /**
     * A null booking maps to EmptyDriver. A new, seen or offered booking maps to
     * JobAcceptFullDetails only when its acceptance settings pass the isTrue check, and otherwise
     * to ScreenState.Empty. Any other status maps to BookingInWork.
     */
    override suspend fun emit(value: Booking?) {
        val newState = if (value == null) {
            MainMapViewModel.State.EmptyDriver
        } else {
            val status = value.status
            if (status.isNewOrSeenOrOffered) {
                val acceptance = value.settings.acceptance
                if (acceptance?.isFullJobDetails.isTrue) {
                    MainMapViewModel.State.JobAcceptFullDetails
                } else {
                    ScreenState.Empty
                }
            } else {
                MainMapViewModel.State.BookingInWork
            }
        }

        collector.emit(newState)
    }
}
