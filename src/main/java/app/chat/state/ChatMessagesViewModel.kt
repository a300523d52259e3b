/*
 * Base view model for a chat screen whose subclasses supply the messages, template titles,
 * permission checks and sending for one ChatMessageType. All screen state is held in one
 * MutableStateFlow of UiState. While uiState has subscribers, it runs the network, settings and
 * messages jobs and a title collector side by side, and relays every state change downstream. The
 * jobs receive the view model itself. Network loss becomes a localized error text in
 * connectionError, and refreshMessages rebuilds the paged message flow from the current search
 * text.
 */
package app.chat.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import providers.appContext
import app.location.NetworkLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.os.Bundle
import app.core.AppPrefs
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

abstract class ChatMessagesViewModel(
    val savedStateHandle: SavedStateHandle,
    val templatesType: ChatMessageType
) : BaseViewModel() {

    /**
     * The search text is restored from the "SEARCH_TEXT_STATE" saved-state key, so it survives
     * process death; when the key is absent it stays null, the same as UiState's default.
     */
    val mutableUiState = MutableStateFlow(
        UiState(
            searchText = savedStateHandle["SEARCH_TEXT_STATE"]
        )
    )

    /**
     * The children launched here are cancelled when the channelFlow stops. WhileSubscribed keeps
     * it running 1000 ms after the last subscriber leaves, so a quick rotation does not restart
     * the jobs. The last value is kept for 4000 ms after that; then it falls back to the initial
     * value captured at construction.
     */
    val uiState = channelFlow {
        launch { LaunchInitNetworkJob(this@ChatMessagesViewModel).run() }
        launch {
            // collectLatest lets each newer title replace the name, so only the latest one shows.
            observeTemplateTitles()
                .collectLatest { title ->
                    mutableUiState.update { it.copy(name = title) }
                }
        }
        launch { LaunchInitSettingsJob(this@ChatMessagesViewModel).run() }
        launch { LaunchInitMessagesJob(this@ChatMessagesViewModel).run() }
        // This collector suspends for as long as the flow lives, so every launch must come before
        // it or it would never run.
        mutableUiState
            .collectLatest { send(it) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 1000,
            replayExpirationMillis = 4000
        ),
        initialValue = mutableUiState.value
    )

    /**
     * Eagerly starts collecting at construction, so the error state is known before any screen
     * subscribes.
     */
    val connectionError = NetworkLiveData
        .instance
        .asFlow()
        .map { state -> state.sensorState }
        .catch { emit(NetworkSensorState.OFF) }
        .map { state ->
            if (state == NetworkSensorState.ON) {
                null
            } else {
                // Any state other than ON gets the error text; for example, OFF maps to
                // R.string.networkError, while ON maps to null.
                appContext().getString(R.string.networkError)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * This error is kept apart from connectionError because it is not tied to network state;
     * refreshMessages resets it to null.
     */
    val transientError = MutableStateFlow<String?>(null)

    open fun isAvailable() = true

    abstract fun isTemplatesAllowed(settings: DriverSettings): Boolean

    abstract fun isChatAllowed(settings: DriverSettings): Boolean

    abstract fun observeTemplateTitles(): Flow<String>

    abstract fun observeMessages(searchText: String?): Flow<PagingData<ChatMessageEntity>>

    abstract suspend fun sendMessage(body: String)

    abstract fun reloadTemplates()

    /** Sends [text]; the job shows progress, clears the input on success and reports failures. */
    suspend fun sendMessageText(text: String) = SendMessageTextJob(this, text).run()

    fun launchInScope(block: suspend () -> Unit) = launch { block() }

    /** Text of the template picked in the templates dialog; the chat screen puts it in the input. */
    val selectedTemplate = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Emits once per message that SendMessageTextJob sent, and resets the clear flag. */
    val messageSent = mutableUiState.map { it.editMessageClearEvent }.filter { it }
        .onEach { mutableUiState.update { state -> state.copy(editMessageClearEvent = false) } }

    /** Unread incoming messages of this chat's type, for the chat badge. */
    val unreadCount: Flow<Int> = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }
        ?.let { BaseRepository.database.chatMessageDao().getUnreadCount(UUID.fromString(it), templatesType) } ?: flowOf(0)

    /**
     * ReadMessageJob runs in launchInScope, so the caller does not suspend.
     */
    fun markAsRead(entity: ChatMessageEntity) = launchInScope { ReadMessageJob(entity).run() }

    /** The templates dialog's result carries the chosen template under ARG_MESSAGE. */
    fun onTemplateSelected(result: Bundle) {
        (result.getSerializable("ARG_MESSAGE") as? ChatMessageTemplateEntity)?.let { selectedTemplate.tryEmit(it.text) }
    }

    fun clearEditMessage() {
        // Every input control is hidden in one copy and bottom padding is turned on, so observers
        // never see a half-cleared layout.
        mutableUiState.update {
            it.copy(
                editMessageVisible = false,
                sendMessageButtonVisible = false,
                templatesFloatingButtonVisible = false,
                templatesFloatingButtonCenterScreen = false,
                enableRecyclerViewBottomPadding = true,
                editLayoutVisible = false
            )
        }
    }

    fun refreshMessages() {
        // The old error is cleared before reloading, so a stale message does not sit over fresh
        // results.
        transientError.value = null
        mutableUiState.update {
            // Each call builds a new flow for the current searchText, passes it through the two
            // toSetMeterDataAction steps to get ChatState pages, and caches it in viewModelScope.
            // A re-collection after a configuration change then reuses the loaded pages rather
            // than querying again.
            it.copy(
                messagesFlow = it.searchText
                    .let(::observeMessages)
                    .toSetMeterDataActionWithSeparators()
                    .toSetMeterDataActionWithMapping { action -> action.prependOldItems() }
                    .cachedIn(viewModelScope)
            )
        }
    }

    /**
     * The state is immutable and changed only through copy in update. messagesFlow starts as empty
     * paging data, so the list can be collected before the first refresh. editMessageClearEvent is
     * a one-shot flag that messageSent sets back to false.
     */
    data class UiState(
        val name: String = "",
        val searchText: String? = null,
        val messagesFlow: Flow<PagingData<ChatState>> = flowOf(PagingData.empty()),
        val editLayoutVisible: Boolean = false,
        val editMessageVisible: Boolean = false,
        val editMessageClearEvent: Boolean = false,
        val sendMessageButtonVisible: Boolean = false,
        val templatesFloatingButtonVisible: Boolean = false,
        val templatesFloatingButtonCenterScreen: Boolean = false,
        val sendingMessageProgress: Boolean = false,
        val enableRecyclerViewBottomPadding: Boolean = false,
        val chatEnabled: Boolean = false,
        val disabledChat: Boolean = false,
        val chatAllowed: Boolean = false,
        val anyError: String? = null
    )

}
