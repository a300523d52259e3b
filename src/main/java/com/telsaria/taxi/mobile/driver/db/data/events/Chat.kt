/*
 * Navigation effect that carries one incoming chat message notification to its handler.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

data class Chat(val chatEvent: IncomingChatMessageNotification) : UiEffect.Navigation
