/*
 * Invoked with an AddressApi receiver, looks up addresses with an AddressSearchRequest built from
 * the constructor values, always as a drop-off stop.
 */
package app.repository

import app.network.AddressApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressSearchRequest
import java.util.UUID

class SearchAddressStep(
    private val clientId: UUID,
    private val withDetails: Boolean,
    private val location: LatLng?
) {
    suspend operator fun AddressApi.invoke() = lookupAddress(
        AddressSearchRequest(
            jobId = clientId,
            stopType = StopType.DROP_OFF,
            intermediate = withDetails,
            location = location
        )
    )
}
