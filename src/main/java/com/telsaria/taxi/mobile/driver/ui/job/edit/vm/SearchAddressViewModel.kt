/*
 * Loads one booking, derives from it the stop that the search screen edits or adds, and shares
 * that as a replayed flow. The derived data holds the stop's caption, order, type, whether it is
 * intermediate, and a map start point. Text searches are debounced, and each one reads the latest
 * derived data from the flow's replay cache. Confirming an address picks a repository call by mode
 * and notifies PriteLorTracker on success for some modes.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.toLatLng
import app.dialogs.SearchAddressFragment
import livedata.MutableStateLiveData
import app.location.LocationLiveData
import app.repository.AddressRepository
import app.repository.AddressRepositoryHolder
import app.repository.BookingRepositoryHolder
import app.util.lazyUnsynchronized
import app.viewmodel.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import java.util.UUID

class SearchAddressViewModel(
    val bookingId: UUID,
    val mode: SearchAddressFragment.Mode,
    val stopId: UUID?
): BaseViewModel() {
    /**
     * Holds the delayed search launch, which each new call to searchAddressByString cancels and
     * replaces.
     */
    var searchJob: Job? = null
    /**
     * Keeps only the most recent search block, and the delayed job runs whatever is stored here
     * when it fires.
     */
    var pendingSearch: (suspend () -> Unit)? = null
    /**
     * The state LiveData is created on the first getState call.
     */
    private val stateLiveDataLazy: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    data class UiData(
        val stop: Stop?,
        val addressCaption: String?,
        val stopOrder: Int,
        val stopType: StopType,
        val isIntermediate: Boolean,
        val startLatLng: LatLng?
    )

    /**
     * The booking is loaded once, and a null booking is filtered out so nothing is emitted. Eager
     * sharing with a replay of 1 keeps the last UiData in replayCache for searches.
     */
    val uiDataFlow: SharedFlow<UiData> = flow {
        emit(BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId))
    }.filterNotNull().map { booking ->
        val stop = booking.stops.firstOrNull { it.id == stopId }

        // The caption falls back to "latitude, longitude" when it is blank but a location exists,
        // otherwise to an empty string. It is null only when no stop matches stopId.
        val addressCaption = if (stop != null) {
            with(stop.address) {
                if (caption.isNotBlank()) caption
                else if (containsLocation()) "$latitude, $longitude" else ""
            }
        } else null

        // EDIT centres on the stop's own address, and other modes use the last known device
        // location, which can be null.
        val startLatLng = if (mode == SearchAddressFragment.Mode.EDIT) {
            stop?.address?.toLatLng()
        } else {
            LocationLiveData.getLastKnownLocation()?.toLatLng()
        }

        // Branch order matters: EDIT with no matching stop falls through to the later branches and
        // ends as DROP_OFF.
        val stopType = when {
            mode == SearchAddressFragment.Mode.EDIT && stop != null -> stop.type
            mode == SearchAddressFragment.Mode.ADD_INTERMEDIATE && booking.isPassenger() -> StopType.DROP_OFF
            mode == SearchAddressFragment.Mode.ADD_INTERMEDIATE && booking.isDelivery() -> StopType.PICK_UP
            mode == SearchAddressFragment.Mode.PICKUP_STOP -> StopType.PICK_UP
            else -> StopType.DROP_OFF
        }

        val isIntermediate = when (mode) {
            // A stop is intermediate when it is neither first nor last, so with 4 stops only
            // orders 1 and 2 qualify. The !! means EDIT needs stopId to match a stop of the
            // booking.
            SearchAddressFragment.Mode.EDIT -> stop!!.order.let { order -> order > 0 && order < booking.stops.size - 1 }
            SearchAddressFragment.Mode.ADD_INTERMEDIATE, SearchAddressFragment.Mode.PICKUP_STOP, SearchAddressFragment.Mode.ADD_STOP_AND_WAIT_STOP -> true
            SearchAddressFragment.Mode.ADD_FIRST -> false
            SearchAddressFragment.Mode.ADD_NOT_SPECIFIED, SearchAddressFragment.Mode.ADD_DESTINATION_UNKNOWN_STOP -> true
            SearchAddressFragment.Mode.ADD_LAST, SearchAddressFragment.Mode.DROP_OFF, SearchAddressFragment.Mode.ADD_DROP -> false
        }

        // Outside EDIT, a true result appends at stops.size, otherwise at size minus 1. For
        // example, with 3 stops the order is 3 or 2.
        val stopOrder = if (mode == SearchAddressFragment.Mode.EDIT) {
            stop!!.order
        } else {
            if (booking.checkStopOrderIsLast(!isIntermediate)) booking.stops.size else booking.stops.size - 1
        }

        return@map UiData(stop, addressCaption, stopOrder, stopType, isIntermediate, startLatLng)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    override fun getState(): MutableStateLiveData<ScreenState> = stateLiveDataLazy.value

    fun searchAddressByString(search: String) {
        pendingSearch = {
            if (search.isEmpty()) {
                postState(State.ClearAddressSearch)
            } else {
                postState(ScreenState.Loading)

                // Reads the last replayed UiData, so the booking must have loaded before the
                // delayed search runs.
                val uiData = uiDataFlow.replayCache.last()

                // The repository's returned state is posted unchanged as the screen state.
                val updateStopState = (AddressRepositoryHolder.lazyInstance.value as AddressRepository)
                    .updateStopComment(bookingId, uiData.stopType, search, uiData.isIntermediate)
                postState(updateStopState)
            }
        }
        searchJob?.cancel()
        // Debounce: only the latest search runs, one second after the last call.
        searchJob = launch {
            delay(1000)
            pendingSearch?.invoke()
        }
    }

    suspend fun confirmStop(selectedAddress: Address, stopType: StopType, isDel: Boolean) {
        val r = BookingRepositoryHolder.getBookingRepository()

        // Only these modes produce a result that is checked. Every other mode calls addStop and
        // returns early without notifying the tracker.
        val result = when (mode) {
            SearchAddressFragment.Mode.ADD_NOT_SPECIFIED, SearchAddressFragment.Mode.ADD_DESTINATION_UNKNOWN_STOP, SearchAddressFragment.Mode.ADD_DROP -> r.addDestinationUnknownStop(bookingId, selectedAddress)
            SearchAddressFragment.Mode.ADD_LAST, SearchAddressFragment.Mode.ADD_STOP_AND_WAIT_STOP -> r.stopAndWaitAtAddress(bookingId, selectedAddress)
            else -> {
                // The flag is inverted before it reaches addStop.
                r.addStop(bookingId, stopType, selectedAddress, !isDel)
                return
            }
        }

        // The tracker is told about a status change only on a Success result.
        if (result is ScreenState.Success<*>) {
            PriteLorTracker.Companion.Lifecycle.onBookingStatusChanged(bookingId)
        }
    }

    /** A picked suggestion becomes the searched stop's address. */
    fun selectSuggestion(address: Address) = launch { confirmStop(address) }

    /**
     * Screen states specific to this search screen, posted through the same state LiveData as the
     * base ScreenState values.
     */
    sealed class State : ScreenState() {
        object FullScreenLoading : State()
        object ClearAddressSearch : State()
        object ConfirmStopSuccess : State()
        class ConfirmStopError(val isNetworkError: Boolean) : State()
    }
}
