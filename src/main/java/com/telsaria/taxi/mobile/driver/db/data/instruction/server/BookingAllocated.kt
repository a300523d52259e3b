/*
 * Allocation payload: a booking, which Gson reads from the JSON key "job", plus a nullable offer
 * id.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName as JsonName
import java.util.UUID

data class BookingAllocated(
    @field:JsonName("job")
    val booking: Booking,
    val offerId: UUID?
) : InstructionData
