/*
 * Posts Loading, then asks the address repository to set the stop from the given coordinates,
 * using the latest stop type and intermediate flag. The repository's result is posted as the next
 * state.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.AddressRepositoryHolder
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlin.collections.last

/**
 * Search address by location (Latitude and Longitude)
 */
 suspend fun SearchAddressViewModel.searchAddressByLocation(location: LatLng) {
    postState(ScreenState.Loading)
    // This needs at least one cached emission, or last() throws.
    val dataState = uiDataFlow.replayCache.last()
    postState(
        AddressRepositoryHolder.lazyInstance.value
            .updateStop(bookingId, dataState.stopType, location, dataState.isIntermediate)
    )
}
