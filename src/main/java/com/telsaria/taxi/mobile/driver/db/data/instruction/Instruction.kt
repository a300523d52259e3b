/*
 * Builds the stored message that pairs a driver id and a creation time with one InstructionData
 * payload, and classifies that message by the payload's concrete class. The classification
 * properties hand the payload to an InstructionDelegate, which runs plain type checks. Every check
 * returns false when the payload is null. In the delegate's sets, each edit type and each remove
 * type is also an in type.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction

import app.core.TimeSync
import com.google.gson.annotations.Expose as JsonField
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverAddedNote
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAmended
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingCancelled
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingFinished
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingUnallocated
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverChangesApplied
import providers.ComponentHolder
import java.util.Date
import java.util.UUID

/**
 * Defaults are filled at construction: id from UuidEntity.generateId(), date from TimeSync.now(),
 * and type from the payload's simple class name. A BookingAmended payload gives type
 * "BookingAmended", and a null payload gives a null type. A type passed in explicitly is stored as
 * given and is not checked against data.
 */
class Instruction(
        override var id: UUID = UuidEntity.generateId(),

        @field:JsonField
        var driverId: UUID,

        val data: InstructionData?,

        val date: Date = TimeSync.now(),

        val type: String? = data?.javaClass?.simpleName
) : UuidEntity() {

    /**
     * The JVM field is transient, so serializers that honour that modifier leave the delegate out.
     */
    @Transient
    private val behaviorDelegate: InstructionDelegate

    init {
        // the component is resolved before the delegate is created
        ComponentHolder.getComponent().instructionComponent()
        // Every instance gets the base InstructionDelegate, so an overriding delegate subclass is
        // never picked up here.
        behaviorDelegate = InstructionDelegate()
    }

    /**
     * Null when data is null or when the payload keeps the interface default, as
     * DriverLocationUpdated does.
     */
    val bookingId: UUID?
        get() = data?.bookingId

    val isEditBookingInstruction: Boolean get() {
        // For example, a BookingCancelled payload is an in and a remove instruction, but not an
        // edit instruction.
        return data != null && behaviorDelegate.isEditBookingInstruction(data)
    }

    val isInBookingInstruction: Boolean get() {
        return data != null && behaviorDelegate.isInBookingInstruction(data)
    }

    /**
     * This is a function rather than a property, and its delegate method is the only open one.
     */
    fun isOutBookingInstruction(): Boolean {
        return data != null && behaviorDelegate.isOutBookingInstruction(data)
    }

    val isRemoveBookingInstruction: Boolean get() {
        return data != null && behaviorDelegate.isRemoveBookingInstruction(data)
    }

    /**
     * Класс, содержащий методы, определяющий поведение для тех или иных инструкций. Можно
     * переопределить для расширения текущего функционала
     */
    open class InstructionDelegate {

        fun isEditBookingInstruction(data: InstructionData): Boolean {
            // DriverChangesApplied also matches here, so server-applied driver changes count as
            // edits.
            return data is BookingAmended || data is DriverChangesApplied
        }

        fun isInBookingInstruction(data: InstructionData): Boolean {
            return data is BookingAmended
                    || data is BookingCancelled
                    || data is BookingUnallocated
                    || data is BookingFinished
                    || data is DriverChangesApplied
        }

        /**
         * Payload types such as BookingOfferUpdated, DriverLocationUpdated and
         * DriverMissedAllocation match none of these four checks.
         */
        open fun isOutBookingInstruction(data: InstructionData): Boolean {
            return data is BookingStatusUpdated
                    || data is DriverUpdatedStop
                    || data is DriverUpdatedBooking
                    || data is DriverAddedNote
        }

        fun isRemoveBookingInstruction(data: InstructionData): Boolean {
            return data is BookingCancelled
                    || data is BookingUnallocated
                    || data is BookingFinished
        }
    }

    companion object {
        const val TABLE_NAME = "INSTRUCTION"
    }
}
