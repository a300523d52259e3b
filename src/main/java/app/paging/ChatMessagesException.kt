/*
 * Exception carrying a server error code and optional message for chat paging.
 */
package app.paging

data class ChatMessagesException(
        val code: Int,
        val errorMsg: String?,
) : RuntimeException()
