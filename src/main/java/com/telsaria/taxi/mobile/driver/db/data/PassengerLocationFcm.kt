/*
 * Flat job record with a Long date and Doubles lt and ln, all nullable but jobId.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.util.UUID

data class PassengerLocationFcm(
    val jobId: UUID,
    val date: Long?,
    val lt: Double?,
    val ln: Double?
)
