/*
 * View model for the controller chat. It pages stored messages while a remote mediator pulls
 * updates from the chat API, and it exposes a single title string. Reloading templates dismisses
 * the chat notification group, and messages are sent through the chat sync repository. Driver
 * settings flags decide whether chat and templates are allowed.
 */
package app.chat.controller

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.chat.state.ChatMessagesViewModel
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.paging.ChatMessagesPagingSource
import app.paging.ChatMessagesRemoteMediator
import app.repository.BaseRepository
import app.repository.ChatSyncRepository
import app.repository.ChatSyncRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import providers.AppContext
import java.util.UUID

@Suppress("unused")
class ChatControllerViewModel(savedStateHandle: SavedStateHandle) : ChatMessagesViewModel(savedStateHandle, ChatMessageType.CONTROLLER) {

    /**
     * Pages hold 20 items with a prefetch distance of 50. Each call creates a new Pager, and its
     * mediator gets a last-update request built once per call. Every paging source the factory
     * creates receives the query and the repository.
     */
    override fun observeMessages(query: String?): Flow<PagingData<ChatMessageEntity>> {
        val repository = ChatSyncRepositoryHolder.getChatSyncRepository()
        return Pager(
            config = PagingConfig(20, 50),
            remoteMediator = ChatMessagesRemoteMediator(
                api = BaseRepository.api.chatApi.value,
                database = BaseRepository.database,
                request = repository.createLastUpdateRequest()
            ),
            pagingSourceFactory = { ChatMessagesPagingSource(query, repository) }
        ).flow

    }

    /**
     * A state flow holding one value, so collectors receive the controller name at once, and
     * nothing here ever changes it.
     */
    override fun observeTemplateTitles(): Flow<String> = MutableStateFlow(AppContext.context.getString(R.string.chatRoomsFragment_controllerName))

    override fun reloadTemplates() {
        launch {
            val coordinator = CoordinatorHolder.coordinator()
            val preferences: SharedPreferences = AppPrefs.preferences
            // Both ids are parsed from the DRIVER_ID preference. A missing or blank value yields
            // null, and the !! below then throws NullPointerException inside the coroutine; a
            // malformed value makes UUID.fromString throw IllegalArgumentException.
            val driverIdValue = preferences.getString("DRIVER_ID", null)
            val driverId = if (driverIdValue != null && !driverIdValue.isBlank()) UUID.fromString(driverIdValue) else null
            val chatDriverIdValue = AppPrefs.preferences.getString("DRIVER_ID", null)
            val chatDriverId = if (chatDriverIdValue != null && !chatDriverIdValue.isBlank()) UUID.fromString(chatDriverIdValue) else null
            coordinator.dismissGroup(AppNotification.GroupKey.Chat(driverId!!, chatDriverId!!))
        }
    }

    override fun isTemplatesAllowed(driverSettings: DriverSettings): Boolean {
        return driverSettings.enableSendMessages
    }

    override fun isChatAllowed(driverSettings: DriverSettings): Boolean {
        return driverSettings.sendTemplatesOnly
    }

    override suspend fun sendMessage(text: String) {
        ChatSyncRepositoryHolder.getChatSyncRepository().sendChatMessage(text)
    }

}
