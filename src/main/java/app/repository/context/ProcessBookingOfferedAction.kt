/*
 * Wraps a booking offer as a deferred database action that, when invoked, hands the stored UUID
 * and the offered booking to the processor's assignBooking.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingOffered
import java.util.UUID

class ProcessBookingOfferedAction(
	owner: InstructionProcessor,
	uuid: UUID,
	private val offered: BookingOffered
) {
	private val processor: InstructionProcessor = owner
	private val uuid: UUID = uuid

	suspend operator fun invoke(database: AppDatabase) {
		processor.assignBooking(
			uuid,
			offered.booking
		)
	}

}
