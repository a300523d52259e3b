package app.settings

import app.main.callbacks.MainMenuFragment
import app.ui.list.BaseLayoutFragment
import logging.LogMasker

class ToolbarChatDispatcher(private val target: BaseLayoutFragment, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as SoundsNotificationsFragment

                LogMasker.logWarning("Toolbar back button clicked")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val fragment = target as MainMenuFragment
                // p1 may be null. The message is logged first. A null count is not passed
                // to the menu.
                val i = p1 as Int?

                val message: String = "chat count updated: ${i}"
                LogMasker.logWarning(message)
                // Item 2 of the hamburger menu shows the chat count
                if (i != null) fragment.hamburgerMenu?.setItemCount(2, i)
            }
        }
        return Unit
    }
}
