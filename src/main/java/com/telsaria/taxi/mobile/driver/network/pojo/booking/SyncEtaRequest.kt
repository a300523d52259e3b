package com.telsaria.taxi.mobile.driver.network.pojo.booking

import java.util.UUID

import serialization.JsonName

data class SyncEtaRequest(
    @JsonName("jobId")
    val bookingId: UUID
)
