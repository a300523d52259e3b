/*
 * Sends address and stop changes for a booking and turns each server reply into a ScreenState.
 * Each update method takes the authenticated service from getApi(). It hands RestManager.execute a
 * request lambda together with that service. toScreenState then passes the success case through
 * mapAddressSearch. The methods differ only in how the request is built: from an Address, from a
 * location, from a stop type plus location, or from free text.
 */
package app.repository

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchRequest
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchResponse
import com.telsaria.taxi.mobile.driver.network.RestResponse
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.RestManager

internal class AddressRepository : BaseRepository() {

    suspend fun updateAddress(bookingId: UUID, address: Address): ScreenState {
        return with(getApi().authService.value) {
            RestManager.execute(
                { AddressDetailsCoroutine(bookingId, address)(this) as RestResponse<Any?> },
                this
            ).toScreenState { mapAddressSearch(it) }
        }
    }

    suspend fun updateLocation(
        bookingId: UUID,
        location: LatLng,
        isViaLocation: Boolean,
    ): ScreenState {
        return with(getApi().authService.value) {
            RestManager.execute(
                { with(SearchAddressStep(bookingId, isViaLocation, location)) { invoke() } },
                this
            ).toScreenState { mapAddressSearch(it) }
        }
    }

    suspend fun updateStop(
        bookingId: UUID,
        stopType: StopType,
        location: LatLng,
        isViaLocation: Boolean,
    ): ScreenState {
        return with(getApi().authService.value) {
            RestManager.execute(
                { searchByLocation(bookingId, stopType, isViaLocation, location) },
                this
            ).toScreenState { mapAddressSearch(it) }
        }
    }

    suspend fun updateStopComment(
        bookingId: UUID,
        stopType: StopType,
        comment: String,
        isViaLocation: Boolean,
    ): ScreenState {
        return with(getApi().authService.value) {
            // The comment text is sent as the searchString of an AddressSearchRequest, along with
            // the booking, the stop type and the via flag.
            RestManager.execute(
                { searchAddress(AddressSearchRequest(bookingId, stopType, isViaLocation, searchString = comment)) },
                this
            ).toScreenState { mapAddressSearch(it) }
        }
    }

    /**
     * Expects success.data to be an AddressSearchResponse, and the cast throws otherwise. For
     * example, a reply with three addresses gives a Success holding those three. An empty list
     * gives ScreenState.Empty, so callers can tell that no address matched.
     */
    fun mapAddressSearch(success: ScreenState.Success<*>): ScreenState {
        val data = (success.data as AddressSearchResponse)

        return if (data.addresses.isNotEmpty()) {
            ScreenState.Success(data.addresses)
        } else {
            ScreenState.Empty
        }
    }
}
