/*
 * Builds instructions that report a driver's progress at one stop of a booking: going to it, at it
 * or completed. Each create…Instruction helper first gets the instruction from
 * createDriverUpdatedStop. It then appends a matching action to the passed Stop's action list,
 * stamped with the instruction's date. The Stop object is therefore mutated as a side effect and
 * must be the one the caller wants updated.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.Date
import java.util.UUID

data class DriverUpdatedStop(
        val jobId: UUID,
        val stopId: UUID,
        val type: Type
) : InstructionData {

    companion object {

        fun createAtStopInstruction(
                booking: Booking,
                stop: Stop,
                date: Date? = null
        ): Instruction {
            val instruction = createDriverUpdatedStop(booking, Type.AT_STOP, stop.id)
            // With no explicit date, the action reuses instruction.date, so the action and the
            // instruction carry one timestamp.
            stop.actions.add(Stop.StopAction(if (date == null) instruction.date else date, Stop.StopActionType.AT_STOP))
            return instruction
        }

        fun createGoingToStopInstruction(booking: Booking, stop: Stop): Instruction {
            val instruction = createDriverUpdatedStop(booking, Type.GOING_TO_STOP, stop.id)
            // A stop already marked started gets no duplicate GOING_TO_STOP action, but the
            // instruction is still returned.
            if (!stop.isStarted)
                stop.actions.add(Stop.StopAction(instruction.date, Stop.StopActionType.GOING_TO_STOP))
            return instruction
        }

        fun createCompletedStopInstruction(booking: Booking, stop: Stop): Instruction {
            val instruction = createDriverUpdatedStop(booking, Type.COMPLETED_STOP, stop.id)
            stop.actions.add(Stop.StopAction(instruction.date, Stop.StopActionType.COMPLETED_STOP))
            return instruction
        }

        fun createDriverUpdatedStop(booking: Booking, type: Type, stopId: UUID): Instruction {
            val driverId = booking.driverId
            val id = booking.id
            // Wait-and-return bookings report one end stop under the other end stop's id
            val parsedStopId = if (booking.isWaitAndReturn && stopId == booking.stops.first().id)
                booking.stops.last().id
            else
                stopId
            val stop = DriverUpdatedStop(id, parsedStopId, type)
            return Instruction(driverId = driverId, data = stop)
        }
    }

    override val bookingId: UUID
        get() = jobId

    /**
     * Each id string equals its constant's name.
     */
    enum class Type(override val id: String) : IdEnum<String> {
        AT_STOP("AT_STOP"),
        COMPLETED_STOP("COMPLETED_STOP"),
        GOING_TO_STOP("GOING_TO_STOP")
    }
}
