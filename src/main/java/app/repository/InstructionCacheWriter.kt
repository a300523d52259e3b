package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking

class InstructionCacheWriter(private val instructions: List<Instruction>) {
    suspend fun cacheInstructions(database: AppDatabase) {
        // Only the items that are not DriverUpdatedBooking are bulk inserted. Each
        // DriverUpdatedBooking is handled separately below.
        val (driverUpdated, others) = instructions.partition { it.data is DriverUpdatedBooking }
        database.instructionDao().insertAll(others)
        driverUpdated.forEach {
            database.run {
                // A stored DriverUpdatedBooking with the same bookingId is replaced by this one,
                // so only the booking's latest state waits to be sent.
                val instruction = instructionDao().getInstructions(it.driverId)
                    .firstOrNull { ins -> ins.data is DriverUpdatedBooking && ins.bookingId == it.bookingId }
                instruction?.let { ins -> instructionDao().delete(ins) }
                instructionDao().insert(it)
            }
        }
    }
}
