package app.chat.state

/**
 * Loads the messages when the chat opens with a connection, and again each time the connection
 * comes back.
 */
class LaunchInitNetworkJob(
    private val viewModel: ChatMessagesViewModel
) {

    suspend fun run() {
        viewModel.connectionError.collect { error ->
            if (error == null) viewModel.refreshMessages()
        }
    }
}
