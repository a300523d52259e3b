package app.chat.messages

import app.chat.state.ChatState
import androidx.paging.PagingData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ChatMessagesLaunch(
    private val fragment: ChatFragment,
    private val flowValue: PagingData<ChatState>
) {
    suspend fun launch() = coroutineScope {
        // The job is a child of the caller's, so it ends when newer paging data or the view's end cancels that.
        launch {
            ChatLifecycleCollector(fragment, flowValue).run()
        }
    }
}
