/*
 * Passes each PagingData from the newest UiState's messagesFlow to ChatMessagesLaunch.
 */
package app.chat.messages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class ChatStateObserver2(
    private val fragment: ChatFragment
) {
    suspend fun run() {
        MappedStateFlow(fragment.viewModel.uiState)
            .transformLatest { flow ->
                FlatMapLatestCollector(this, flow).run()
            }
            .collectLatest { pagingData ->
                // submit to adapter
                ChatMessagesLaunch(fragment, pagingData).launch()
            }
    }
}
