/*
 * Payment-completion payload that holds only the job id.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingPaymentCompleted(
    val jobId: UUID
) : InstructionData {
    /**
     * Prints just the class name and jobId.
     */
    override fun toString(): String = "BookingPaymentCompleted(jobId=$jobId)"
}
