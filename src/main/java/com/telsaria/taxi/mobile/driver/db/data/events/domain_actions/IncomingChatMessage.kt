/*
 * Action that carries a received ChatMessageEntity and maps to IncomingChatMessageNotification.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

data class IncomingChatMessage(val message: ChatMessageEntity) : EventAction.Action
