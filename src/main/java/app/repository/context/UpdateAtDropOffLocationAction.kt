/*
 * Defers a drop-off location write: when invoked, it logs, then stores the captured location for
 * the booking UUID through the owning context's booking repository.
 */
package app.repository.context

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import logging.LogMasker
import java.util.UUID

class UpdateAtDropOffLocationAction(
	private val owner: BookingStatusChangingContext,
	uuid: UUID,
	private val location: LatLng
) {
	private val bookingUuid: UUID = uuid

	suspend operator fun invoke(database: AppDatabase) {
		LogMasker.logInfo("updateAtDropOffLocation(), update at dropoff status location in DB")
		owner.database.bookingRepository().updateBookingLocation(bookingUuid, location)
	}
}
