/*
 * Wraps a fixed message text in a request and sends it to the controller through the given chat
 * API.
 */
package app.repository

import app.network.ChatApi
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatControllerMessageRequest

class ChatControllerMessageSender(private val message: String) {
    suspend fun send(scope: ChatApi) =
        scope.sendControllerMessage(message = SendChatControllerMessageRequest(message))
}
