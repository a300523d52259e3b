/*
 * Request for controller chat messages, with an optional last update time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

import java.util.Date

data class GetChatControllerMessagesRequest(
    val lastUpdateTime: Date?
)
