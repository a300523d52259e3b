/*
 * Runs ChatMessagesRefresh each time the fragment reaches RESUMED, and cancels the refresh
 * whenever the lifecycle drops below RESUMED.
 */
package app.chat.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat.state.ChatState
import androidx.paging.PagingData

class ChatLifecycleCollector(
    private val fragment: ChatFragment,
    private val state: PagingData<ChatState>
) {
    suspend fun run() {
        // Suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ChatMessagesRefresh(fragment, state).run()
        }
    }
}
