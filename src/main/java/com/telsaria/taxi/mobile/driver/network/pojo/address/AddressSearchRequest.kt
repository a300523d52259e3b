/*
 * Describes an address search for one job and stop type, with an optional text query and an
 * optional LatLng, both null by default.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.address

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import java.util.UUID

data class AddressSearchRequest(
        val jobId: UUID,
        val stopType: StopType,
        val intermediate: Boolean,
        val searchString: String? = null,
        val location: LatLng? = null
)
