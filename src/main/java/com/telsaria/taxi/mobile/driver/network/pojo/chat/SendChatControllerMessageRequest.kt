/*
 * Request that sends a single non-null text message to the controller chat.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

data class SendChatControllerMessageRequest(
    val text: String
)
