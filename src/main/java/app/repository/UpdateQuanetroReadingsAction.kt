/*
 * Stores QuanetroData against one booking: invoking it with an AppDatabase passes the booking id
 * and data to the booking repository's updateQuanetroData.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import java.util.UUID

class UpdateQuanetroReadingsAction(private val bookingId: UUID, private val quanetroData: QuanetroData) {

    suspend operator fun invoke(appDB: AppDatabase) {
        appDB.bookingRepository().updateQuanetroData(bookingId, quanetroData)
    }
}
