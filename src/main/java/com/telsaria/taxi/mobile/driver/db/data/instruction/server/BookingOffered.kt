/*
 * Offer payload holding one booking, which Gson fills from the JSON key "job"; bookingId is not
 * overridden here.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName as JsonName

data class BookingOffered(
    @field:JsonName("job")
    val booking: Booking
) : InstructionData
