/*
 * Deletes one booking photo row from the local database inside a transaction, then returns a Unit
 * success state. The outer class opens the transaction and the nested class runs the DAO delete.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto

class DeletePhotoCoroutine(
    private val repository: BookingPhotoRepository,
    private val photo: BookingPhoto
) {
    suspend operator fun invoke(state: ScreenState.Success<*>): ScreenState.Success<Unit> {
        AppContainer.database().withTransaction {
            DeletePhotoDbCoroutine(photo).execute(it)
        }
        // Reached only if the transaction block finished without throwing; a failed delete
        // propagates instead of returning success.
        return ScreenState.Success(Unit)
    }

    class DeletePhotoDbCoroutine(
        private val photo: BookingPhoto
    ) {
        suspend fun execute(database: AppDatabase) {
            database.bookingPhotoDao()
                .delete(photo)
        }
    }
}
