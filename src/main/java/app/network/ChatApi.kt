/*
 * Retrofit declarations for two chat channels, passenger and controller, each with a send and a
 * get call as suspending POSTs. Both sends return SendChatMessageResponse and both gets return
 * ChatMessagesResponse, so response handling can be shared; only the request types and paths
 * separate the channels.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.ChatMessagesResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatControllerMessagesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatPassengerMessagesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatControllerMessageRequest
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatMessageResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatPassengerMessageRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApi {

    @POST("chat/passenger/send")
    suspend fun sendPassengerMessage(
        @Body message: SendChatPassengerMessageRequest
    ): RestResponse<SendChatMessageResponse>

    @POST("chat/passenger/get")
    suspend fun getPassengerMessages(
        @Body request: GetChatPassengerMessagesRequest
    ): RestResponse<ChatMessagesResponse>

    /**
     * Mirrors sendPassengerMessage on the controller path.
     */
    @POST("chat/controller/send")
    suspend fun sendControllerMessage(
        @Body message: SendChatControllerMessageRequest
    ): RestResponse<SendChatMessageResponse>

    @POST("chat/controller/get")
    suspend fun getControllerMessages(
        @Body request: GetChatControllerMessagesRequest
    ): RestResponse<ChatMessagesResponse>

}
