package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import logging.LogMasker
import java.util.UUID

class UpdateQuanetroReadingsAction(
	private val owner: BookingStatusChangingContext,
	uuid: UUID,
	private val data: QuanetroData
) {

	private val bookingUuid: UUID = uuid

	suspend operator fun invoke(database: AppDatabase) {
		LogMasker.logInfo("updateQuanetroReadings(), update quanetro data in DB")
		// Stores the quanetro data captured at construction for the booking identified by
		// bookingUuid.
		owner.database.bookingRepository().updateQuanetroData(bookingUuid, data)
	}
}
