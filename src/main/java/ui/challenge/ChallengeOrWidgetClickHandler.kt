/*
 * Handles both challenge submissions and widget clicks in one callback type, branching on kind:
 * kind 0 treats the wrapped context as a ChallengeActivity, and any other kind treats it as the
 * foreground service. In the challenge path the keyboard is dismissed, a progress dialog is
 * created, shown and stored on the activity, and only then is the action handed to the view model.
 * In the widget path, chat notifications with an owner id open the main screen with extras
 * selecting the controller or passenger chat. Other notifications, and chat messages without an
 * owner id, open the main screen with no extras. It always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.challenge

import android.content.ContextWrapper
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.db.data.events.IncomingChatMessageNotification
import com.telsaria.taxi.mobile.driver.db.data.events.Notification
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeSubmitDialogFactory
import logging.LogMasker

class ChallengeOrWidgetClickHandler(private val contextWrapper: ContextWrapper, private val kind: Int) :
    Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> with(contextWrapper as ChallengeActivity) {
        val nextAction = p1 as com.stripe.android.stripe3ds2.transaction.ChallengeAction?
        if (!isFinishing) {
          dismissKeyboard()

          // Show progress spinner
          val config = progressDialogFactory as ChallengeSubmitDialogFactory
          val pd =
              config.create().apply { show() }
          progressDialog = pd

          // Submission happens only while the activity is not finishing, and the non-null
          // assertion throws if a null action is passed in.
          viewModel.submit(nextAction!!)
        }
      }

      else -> {
        val service = contextWrapper as MainForegroundService
        val itemClickAction = p1 as Notification?
        LogMasker.logPlain("On widget click: $itemClickAction")
        when (itemClickAction) {
          is IncomingChatMessageNotification -> {
            if (itemClickAction.chatMessage.ownerId != null) {
              // A chat message with an owner that is neither from the controller nor from a
              // passenger sends no intent at all.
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
    return Unit
  }
}
