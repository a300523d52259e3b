/*
 * A chat message callback that does nothing, used as a default.
 */
package app.chat

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

class IgnoreChatMessageAction : (ChatMessageEntity) -> Unit {

    override fun invoke(p1: ChatMessageEntity) {}
}
