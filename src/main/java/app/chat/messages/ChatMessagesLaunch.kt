package app.chat.messages

import androidx.lifecycle.lifecycleScope
import app.chat.state.ChatState
import c5.i2_2
import kotlinx.coroutines.launch

class ChatMessagesLaunch(
    private val fragment: ChatFragment,
    private val flowValue: i2_2<ChatState>
) {
    fun launch() {
        // The job is tied to the view lifecycle, so it ends when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ChatLifecycleCollector(fragment, flowValue).run()
        }
    }
}
