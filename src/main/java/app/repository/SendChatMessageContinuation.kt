/*
 * Holds a chat id, an optional customer id and a text. When invoked with a ChatApi, it wraps them
 * in a SendChatPassengerMessageRequest and returns that API's response unchanged.
 */
package app.repository

import app.network.ChatApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatMessageResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatPassengerMessageRequest
import java.util.UUID

class SendChatMessageContinuation(private val chatId: UUID, private val customerId: UUID?, private val text: String) {

    suspend operator fun invoke(api: ChatApi): RestResponse<SendChatMessageResponse> {
        val request =SendChatPassengerMessageRequest(chatId, customerId, text)
        return api.sendPassengerMessage(request)
    }

}
