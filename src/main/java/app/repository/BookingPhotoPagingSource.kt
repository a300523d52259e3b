/*
 * Fills the local booking photo table from the server for a Paging RemoteMediator. The stored
 * photos for this booking are removed first, and only if that removed none is the list fetched,
 * filtered to photos, mapped and inserted. Every successful result reports the end of pagination,
 * so all photos come from one response.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import logging.LogMasker
import app.network.BookingPhotosApi
import app.paging.BookingPhotosException
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosGetListRequest
import java.io.IOException
import java.util.UUID

@OptIn(ExperimentalPagingApi::class)
class BookingPhotoPagingSource(
    private val bookingId: UUID,
    private val api: BookingPhotosApi,
    private val database: AppDatabase,
    private val mapper: (UUID, UUID, String) -> BookingPhoto
) : RemoteMediator<Int, BookingPhoto>() {

    /**
     * Only REFRESH does work; PREPEND and APPEND return success with endOfPaginationReached set,
     * so the pager never asks for more pages.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookingPhoto>): MediatorResult {
        return try {
            when (loadType) {
                LoadType.REFRESH -> {
                    // Photos are fetched only when none are stored for this booking yet
                    if (database.bookingPhotoDao().removeAllByBookingId(bookingId) == 0) {

                        val result = RestManager.execute({
                            getPhotoList(BookingPhotosGetListRequest(bookingId))
                        }, api)

                        // A server error becomes a BookingPhotosException carrying its code and
                        // message, wrapped in MediatorResult.Error.
                        when (result) {
                            is RestResponse.Error -> MediatorResult.Error(
                                BookingPhotosException(
                                    result.code,
                                    result.message
                                )
                            )
                            is RestResponse.Success -> {
                                // Null data, a null photo list or an empty list stores nothing but
                                // still ends in success.
                                result.data?.photos?.let { photos ->
                                    if (photos.isNotEmpty()) {
                                        // Entries failing isPhoto are dropped before mapping; for
                                        // example, three entries of which two are photos insert
                                        // two rows, each tied to this bookingId.
                                        photos.filter { it.isPhoto() }
                                            .map { mapper.invoke(it.id, bookingId, it.photoBase64) }
                                            .also { database.bookingPhotoDao().insertAll(it) }
                                    }
                                }
                                LogMasker.logWarning("response: Success")
                                MediatorResult.Success(true)
                            }
                        }

                    } else {
                        MediatorResult.Success(true)
                    }
                }
                else -> {
                    MediatorResult.Success(true)
                }
            }
        } catch (e: IOException) {
            // Only IOException and retrofit HttpException are caught here; any other exception
            // thrown in load reaches the caller.
            LogMasker.logWarning("mediator io exception ${e.message}")
            MediatorResult.Error(e)
        } catch (e: retrofit2.HttpException) {
            LogMasker.logWarning("mediator http exception ${e.message()}")
            MediatorResult.Error(e)
        }
    }
}
