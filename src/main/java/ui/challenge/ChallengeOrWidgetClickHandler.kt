package ui.challenge

import android.content.ContextWrapper
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.db.data.events.IncomingChatMessageNotification
import com.telsaria.taxi.mobile.driver.db.data.events.Notification
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import logging.LogMasker

/**
 * Handles a click on the overlay widget: contextWrapper must be the MainForegroundService, or the
 * cast throws ClassCastException. (Kind 0 was the card-challenge screen's submit step, a copy of
 * stripe-3ds2's ChallengeActivity internals, which is not on the class path.)
 */
class ChallengeOrWidgetClickHandler(private val contextWrapper: ContextWrapper, private val kind: Int) :
    Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      else -> {
        val service = contextWrapper as MainForegroundService
        val itemClickAction = p1 as Notification
        LogMasker.logPlain("On widget click: $itemClickAction")
        when (itemClickAction) {
          is IncomingChatMessageNotification -> {
            // A message without an owner just opens the main screen. With an owner, a controller
            // chat wins over a passenger chat.
            if (itemClickAction.chatMessage.ownerId != null) {
              if (itemClickAction.isController) {
                val ownerId = itemClickAction.chatMessage.ownerId
                val bundle = bundleOf()
                bundle.putBoolean("SHOW_CONTROLLER_CHAT", true)
                bundle.putSerializable("OWNER_ID", ownerId)
                MainActivity.PendingIntentFactory.create(service, intentExtras = bundle).send()
              } else if (itemClickAction.isPassenger) {
                val ownerId = itemClickAction.chatMessage.ownerId
                val chatId = itemClickAction.chatMessage.chatId
                val bundle = bundleOf()
                bundle.putBoolean("SHOW_PASSENGER_CHAT", true)
                bundle.putSerializable("OWNER_ID", ownerId)
                bundle.putSerializable("CHAT_ID", chatId)
                MainActivity.PendingIntentFactory.create(service, intentExtras = bundle).send()
              }
            } else {
              MainActivity.PendingIntentFactory.create(service).send()
            }
          }

          else -> {
            MainActivity.PendingIntentFactory.create(service).send()
          }
        }

      }
    }
    // Always returns Unit. The value only satisfies Function1.
    return Unit
  }
}
