/*
 * Brings the stored driver's status in line with the status carried by an unallocation event,
 * writing only when the two differ; an unknown driver is left unchanged.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingUnallocated
import java.util.UUID

suspend fun AppDatabase.processBookingUnallocated(driverId: UUID, event: BookingUnallocated) {
    driverRepository().getDriver(driverId)?.let { driver ->
        if (driver.status != event.driverStatus) {
            driverRepository().updateDriverStatus(driverId, DriverExecutionStatus(event.driverStatus!!), false)
        }
    }
}
