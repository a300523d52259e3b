package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import md.b_2

/**
 * Carries the whole booking, not only its id.
 */
data class BookingPromiseOffered(
        @b_2("job")
        val booking: com.telsaria.taxi.mobile.driver.db.data.Booking
) : InstructionData
