/*
 * Deletes from storage the file at each local path stored for one booking's photos; a failed
 * deletion is only logged, and the loop moves on to the next photo.
 */
package app.repository

import logging.LogMasker as AppLog
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import java.io.File
import java.util.UUID

suspend fun bookingPhotoDelete(database: AppDatabase, jobId: UUID) {
    val photos = database.bookingPhotoDao().getAllByBookingId(jobId)
    for (photo in photos) {
        if (!File(photo.localPath).delete()) {
            AppLog.logMessage("Can not delete photo ${photo.localPath}")
        }
    }
}
