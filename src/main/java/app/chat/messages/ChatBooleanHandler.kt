/*
 * Picks one fragment action from a single sendingMessageProgress value: navigateTo when true,
 * runWithProgress with null when false.
 */
package app.chat.messages

import app.common.navigateTo
import app.common.runWithProgress

class ChatBooleanHandler(
    private val fragment: ChatFragment,
    private val sendingMessageProgress: Boolean
) {
    fun run() {
        if (sendingMessageProgress) {
            fragment.navigateTo()
        } else {
            fragment.runWithProgress(null)
        }
    }
}
