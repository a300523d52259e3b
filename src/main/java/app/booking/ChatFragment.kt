/*
 * A chat screen whose ids are resolved lazily on first read. Its view model is scoped to this
 * fragment and built by the factory that FlowSupplier returns.
 */
package app.booking

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.chat.messages.ChatFragment as BaseChatFragment
import app.chat.state.ChatMessagesViewModel
import app.main.StatusBarSupplier

class ChatFragment : BaseChatFragment() {

    val ownerId by lazy(ChatArgLambda(this, 0))
    val chatId by lazy(StatusBarSupplier(this, 1))
    val driverId by lazy(ArgumentSupplier(this, 0))

    override val viewModel: ChatMessagesViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { FlowSupplier(this).invoke() as ViewModelProvider.Factory }
    )
}
