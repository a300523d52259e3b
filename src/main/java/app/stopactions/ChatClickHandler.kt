package app.stopactions

import app.dialogs.PassengerMenuDialog
import logging.LogMasker

/**
 * Click on the passenger menu's chat item; [kind] is the caller's case number. The menu closes
 * before the passenger's chat screen opens.
 */
class ChatClickHandler(val dialog: PassengerMenuDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        LogMasker.log("Click Chat to passenger", null)
        dialog.dismissDialog()
        val passenger = dialog.passenger
        dialog.secondaryViewModel.showChatPassengerFragment(
            passenger.name,
            passenger.id,
            passenger.chatId,
            dialog.bookingId,
            dialog.requireArguments().getBoolean("ARG_CHAT_AVAILABLE"),
        )
    }
}
