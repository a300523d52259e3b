/*
 * Confirms an address chosen in the search screen for a booking stop. Missing coordinates are
 * first filled in through the address repository. In EDIT mode with a known stop, that stop is
 * updated; otherwise the address goes to the three-argument confirmStop as a new stop. Success is
 * posted once that call returns.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.dialogs.SearchAddressFragment
import app.repository.AddressRepository
import app.repository.AddressRepositoryHolder
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import kotlin.collections.last

/**
 * Confirm stop on search address
 * -update an existing stop
 * -add a new stop
 */
 suspend fun SearchAddressViewModel.confirmStop(stopAddress: Address) {
    var address = stopAddress
    
    // If either coordinate is null, a lookup runs. Success replaces the address with the returned
    // one, and any other result posts ConfirmStopError and stops.
    if (address.latitude == null || address.longitude == null) {
        when (val result = (AddressRepositoryHolder.lazyInstance.value as AddressRepository).updateAddress(bookingId, address)) {
            is ScreenState.Success<*> -> address = result.data as Address
            else -> {
                // A non-Error failure is reported as no network error.
                postState(SearchAddressViewModel.State.ConfirmStopError(if (result is ScreenState.Error) result.isNetworkError else false))
                return
            }
        }
    }

    // last() throws on an empty cache, so the UI data flow must have emitted at least once.
    val dataState = uiDataFlow.replayCache.last()

    if (mode == SearchAddressFragment.Mode.EDIT && dataState.stop != null) {
        BookingRepositoryHolder.getBookingRepository()
            .updateStop(bookingId, dataState.stop, address)
    } else {
        // This also covers EDIT mode when no stop is selected.
        confirmStop(address, dataState.stopType, dataState.isIntermediate)
    }
    postState(SearchAddressViewModel.State.ConfirmStopSuccess)
}
