/*
 * Instruction data with a Booking under the Gson JSON key "job" and an optional offerId that
 * defaults to null when not passed.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class BookingPromised(
        @SerializedName("job")
        val booking: com.telsaria.taxi.mobile.driver.db.data.Booking,
        val offerId: UUID? = null
) : InstructionData
