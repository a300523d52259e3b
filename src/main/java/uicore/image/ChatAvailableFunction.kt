package uicore.image

import app.dialogs.PassengerMenuDialog

/**
 * Reads the passenger menu's ARG_CHAT_AVAILABLE flag: whether the chat can be written to, not
 * only viewed.
 */
class ChatAvailableFunction(val dialog: PassengerMenuDialog) : () -> Boolean {
    override fun invoke(): Boolean = dialog.requireArguments().getBoolean("ARG_CHAT_AVAILABLE")
}
