package app.job.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppPrefs
import app.repository.BaseRepository
import app.repository.ChatSyncRepositoryHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Chat state of one passenger for the passenger menu: whether the chat has messages and whether
 * any are unread. Starts with neither and follows the stored messages.
 */
class PassengerMenuDialogViewModel(
    private val passengerId: UUID,
    private val chatId: UUID?,
    errorHandler: CoroutineExceptionHandler,
) : ViewModel() {

    data class UiState(val hasMessages: Boolean = false, val hasUnreadMessages: Boolean = false)

    private val state = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> get() = state

    init {
        viewModelScope.launch(errorHandler) {
            val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                ?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) }
            // The chat key is the chat id, or the passenger id when the passenger has none.
            val chatKey = chatId ?: passengerId
            ChatSyncRepositoryHolder.getChatSyncRepository().observeUnreadCounts().collect { counts ->
                val count = if (driverId != null) {
                    BaseRepository.database.chatMessageDao().countChatMessages(passengerId, chatId, driverId)
                } else 0
                state.value = UiState(
                    hasMessages = count > 0,
                    hasUnreadMessages = counts.any { it.chatId == chatKey && it.notReadCount > 0 },
                )
            }
        }
    }
}
