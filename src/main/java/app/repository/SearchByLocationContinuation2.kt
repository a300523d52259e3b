/*
 * Adds a suspend extension that runs an address search around a map location, passing session,
 * stop type and direction flag.
 */
package app.repository

import app.network.AddressApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchRequest
import java.util.UUID

suspend fun AddressApi.searchByLocation(
    sessionId: UUID,
    stopType: StopType,
    isForward: Boolean,
    location: LatLng,
) = searchAddress(AddressSearchRequest(sessionId, stopType, isForward, location = location))
