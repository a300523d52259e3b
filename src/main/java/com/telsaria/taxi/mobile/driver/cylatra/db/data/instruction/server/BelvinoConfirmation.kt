/*
 * Instruction data for one job, where bookingId returns jobId, so code reading bookingId gets the
 * job.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BelvinoConfirmation(val jobId: UUID) : InstructionData {

    override val bookingId: UUID
        get() = jobId
}
