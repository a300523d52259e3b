/*
 * Exception carrying a server error code and optional message for history paging.
 */
package app.paging

data class HistoryListException(
        val code: Int,
        val errorMsg: String?,
) : RuntimeException()
