package app.chat.messages

import androidx.lifecycle.lifecycleScope
import app.chat.state.ChatState
import androidx.paging.PagingData
import kotlinx.coroutines.launch

class ChatMessagesLaunch(
    private val fragment: ChatFragment,
    private val flowValue: PagingData<ChatState>
) {
    fun launch() {
        // The job is tied to the view lifecycle, so it ends when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ChatLifecycleCollector(fragment, flowValue).run()
        }
    }
}
