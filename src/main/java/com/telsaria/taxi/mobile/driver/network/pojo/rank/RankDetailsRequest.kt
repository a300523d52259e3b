/*
 * Request for one rank's details, keyed by its UUID, with an optional location.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.rank

import com.google.android.gms.maps.model.LatLng
import java.util.UUID

data class RankDetailsRequest(
        val rankId: UUID,
        val location: LatLng?
)
