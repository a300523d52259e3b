/*
 * Requests an ETA sync; Gson writes bookingId under the key jobId.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking

import java.util.UUID

import com.google.gson.annotations.SerializedName as JsonName

data class SyncEtaRequest(
    @JsonName("jobId")
    val bookingId: UUID
)
