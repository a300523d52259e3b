/*
 * Reloads templates, then after one second submits the paging data to the adapter when it is not
 * null.
 */
package app.chat.messages

import app.chat.ChatMessagesAdapter
import app.chat.state.ChatState
import androidx.paging.PagingData
import kotlinx.coroutines.delay

class ChatMessagesRefresh(
    private val fragment: ChatFragment,
    private val state: PagingData<ChatState>
) {
    suspend fun run() {
        fragment.viewModel.reloadTemplates()
        // Cancellation during this wait skips the submit.
        delay(1000)
        (fragment.adapter as ChatMessagesAdapter?)?.submitData(state)
    }
}
