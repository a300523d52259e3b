/*
 * Payload reporting a job's new execution status, with an optional reason and driver status, and
 * bookingId mirroring jobId. The factory builds the payload and wraps it in an Instruction.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingStatusUpdated(
        val jobId: UUID,
        val status: BookingExecutionStatus,
        val reason: String?,
        val driverStatus: DriverStatus?
) : InstructionData {

    override val bookingId: UUID
        get() = jobId

    companion object {
        /**
         * bookingStatus is first wrapped in a BookingExecutionStatus. driverStatus and reason
         * default to null when omitted. Because the payload is a BookingStatusUpdated, the
         * returned Instruction reports isOutBookingInstruction() as true.
         */
        fun createInstruction(
                driverId: UUID,
                bookingId: UUID,
                bookingStatus: JobStatus,
                driverStatus: DriverStatus? = null,
                reason: String? = null
        ): Instruction {
            val status = BookingExecutionStatus(bookingStatus)
            val updated = BookingStatusUpdated(bookingId, status, reason, driverStatus)
            return Instruction(driverId = driverId, data = updated)
        }
    }
}
