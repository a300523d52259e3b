package app.chat.messages

import app.chat.state.ChatState
import androidx.paging.PagingData

class ChatMessagesLaunch(
    private val fragment: ChatFragment,
    private val flowValue: PagingData<ChatState>
) {
    suspend fun launch() {
        // Runs in the caller's coroutine, so newer paging data or the view's end cancels it.
        ChatLifecycleCollector(fragment, flowValue).run()
    }
}
