/*
 * Handles a tap on a row in the chat list. It first calls setWindowFocus(8) on the fragment's
 * toolbar. It then opens either the controller chat or the passenger chat through the
 * activity-scoped MainActivityViewModel, based on the message's type flags.
 */
package app.launch

import app.common.setWindowFocus
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel

class ChatMessageClickHandler(
    private val receiver: ChatLastMessagesFragment
) : Function2<ChatMessageEntity, Int, Unit> {
    override fun invoke(item: ChatMessageEntity, position: Int) {
        receiver.binding.toolbar.setWindowFocus(8)
        // A message with a null ownerId gets only the focus call and opens no chat.
        if (item.ownerId != null) {
            // There is no else branch, so a type that is neither controller nor passenger does
            // nothing. Controller is tested first and wins if both flags are set.
            when {
                item.type.isController -> {
                    (receiver.activityViewModel.value as MainActivityViewModel).showChatControllerFragment(
                        item.ownerId
                    )
                }
                // A null passenger name becomes an empty string. The chat id is passed as
                // senderId, and no booking is attached.
                item.type.isPassenger -> {
                    (receiver.activityViewModel.value as MainActivityViewModel).showChatPassengerFragment(
                        message = item.passengerName.orEmpty(),
                        passengerId = item.ownerId,
                        senderId = item.chatId,
                        bookingId = null,
                        isChatAvailable = true
                    )
                }
            }
        }
    }
}
