/*
 * Refreshes chat controller messages from the server in a single request, for a pager whose local
 * data lives in AppDatabase. load sends the fixed request through RestManager, records the sync
 * time in AppPrefs, converts the returned messages into entities tagged with the stored driver id
 * and hands them to a database transaction. Every path ends pagination or reports an error.
 */
package app.paging

import androidx.core.content.edit
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.core.AppPrefs
import app.core.TimeSync
import app.network.ChatApi
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatControllerMessagesRequest
import com.telsaria.taxi.mobile.driver.network.dto.chat.toEntity
import app.network.RequestException
import logging.LogMasker
import java.io.IOException
import java.util.UUID

@ExperimentalPagingApi
class ChatMessagesRemoteMediator<T : Any> @ExperimentalPagingApi
constructor(
    private val api: ChatApi,
    private val database: AppDatabase,
    internal val request: GetChatControllerMessagesRequest,
) : RemoteMediator<Int, T>() {

    // Handles REFRESH and APPEND the same way, since one request fetches the whole set.
    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        try {
            // Nothing ever sits before the fetched data, so prepends end immediately without a
            // request.
            if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
            // Taken before the request, so the saved time marks when the fetch began, not when it
            // finished.
            val currentTime = TimeSync.syncedTimeMillis
            LogMasker.d("load: loadType:$loadType")

            val response = RestManager.execute({ getControllerMessages(request) }, api)

            when (response) {
                is RestResponse.Success -> {
                    // Written synchronously and before the driver check, so the time is updated
                    // even when nothing gets stored.
                    AppPrefs.preferences.edit(commit = true) {
                        putLong("LAST_UPDATE_TIME", currentTime)
                    }

                    // A missing or blank DRIVER_ID gives null; otherwise the text must parse as a
                    // UUID.
                    val driverId = AppPrefs.preferences
                            .getString("DRIVER_ID", null)
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                UUID.fromString(it)
                            }

                    // Without a driver id, the response is accepted but no messages are saved.
                    if (driverId != null) {
                        // An empty list becomes null, so the transaction is skipped and existing
                        // rows stay as they are.
                        response.data?.chatMessages
                                ?.ifEmpty { null }
                                ?.map { it.toEntity(driverId) }
                                ?.let {
                                    // The converted entities are copied into an ArrayList, and
                                    // that object's invoke runs inside the transaction.
                                    database.withTransaction(ChatControllerMessagesPruneCoroutine(ArrayList(it))::invoke)
                                }
                    }
                    LogMasker.d("response: Success")

                    // One request returns everything, so the mediator never asks for another page.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                is RestResponse.Error -> {
                    // Keeps the HTTP code and message so the UI can tell failures apart.
                    return MediatorResult.Error(ChatMessagesException(response.code, response.message))
                }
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
