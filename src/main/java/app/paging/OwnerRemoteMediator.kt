/*
 * Triggers a passenger chat sync for one owner and optional entity through ChatSyncRepository, and
 * turns the outcome into a paging result. Nothing is paged here: a successful sync always ends
 * pagination, and any exception from the sync becomes MediatorResult.Error.
 */
package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.repository.ChatSyncRepository
import app.network.RequestException
import logging.LogMasker
import java.io.IOException
import java.util.UUID

@ExperimentalPagingApi
class OwnerRemoteMediator<T : Any> @ExperimentalPagingApi
constructor(
    private val ownerId: UUID,
    private val entityId: UUID?,
    private val api: ChatSyncRepository,
) : RemoteMediator<Int, T>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        try {
            // Prepends are refused without syncing.
            if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
            LogMasker.d("load: loadType:$loadType")

            return try {
                // The repository does the fetching and storing itself; this mediator only reports
                // whether it threw.
                api.syncPassengerChatMessages(ownerId, entityId)
                LogMasker.d("response: Success")
                MediatorResult.Success(endOfPaginationReached = true)
            } catch (e: Exception) {
                LogMasker.d("response: Error")
                MediatorResult.Error(e)
            }
        } catch (e: IOException) {
            LogMasker.d("mediator io exception ${e.message}")
            return MediatorResult.Error(e)
        } catch (e: RequestException) {
            LogMasker.d("mediator http exception ${e.errorMsg}")
            return MediatorResult.Error(e)
        }
    }
}
