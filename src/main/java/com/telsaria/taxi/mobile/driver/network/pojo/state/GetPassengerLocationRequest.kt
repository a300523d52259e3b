/*
 * Identifies by UUID the job whose passenger location is requested.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import java.util.UUID

data class GetPassengerLocationRequest(
    val jobId: UUID
)
