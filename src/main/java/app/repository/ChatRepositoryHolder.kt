package app.repository

/**
 * The shared chat repository of [ChatSyncRepositoryHolder], under the names the chat screens,
 * the menu and the job details read it by.
 */
object ChatRepositoryHolder {
    val chatRepository: ChatSyncRepository get() = ChatSyncRepositoryHolder.getChatSyncRepository()

    val jobProcessor: ChatSyncRepository get() = chatRepository

    @JvmName("chatRepositoryValue")
    fun getChatRepository(): ChatSyncRepository = chatRepository
}
