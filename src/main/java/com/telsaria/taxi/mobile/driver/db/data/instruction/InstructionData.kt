/*
 * Payload contract; bookingId stays null unless an implementer overrides it.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction

import java.util.UUID

interface InstructionData {
    val bookingId: UUID?
        get() = null
}
