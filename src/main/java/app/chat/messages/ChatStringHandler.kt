/*
 * Shows anyError, and the flag is true only when an error exists.
 */
package app.chat.messages

class ChatStringHandler(
    private val fragment: ChatFragment,
    private val anyError: String?
) {
    fun run() {
        fragment.showError(anyError, anyError != null)
    }
}
