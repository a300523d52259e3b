/*
 * Instruction data carrying one Booking, which Gson reads and writes under the JSON key "job"
 * because of SerializedName.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName

data class BookingPromiseOffered(
        @SerializedName("job")
        val booking: com.telsaria.taxi.mobile.driver.db.data.Booking
) : InstructionData
