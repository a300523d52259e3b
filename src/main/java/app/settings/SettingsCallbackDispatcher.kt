/*
 * Handles one callback picked by selector: 0 logs and sends a back press from the sound settings
 * screen, ignoring the argument, and any other value reads it as a Boolean that adds or removes
 * hamburger menu item 9.
 */
package app.settings

import app.main.callbacks.MainMenuFragment
import app.ui.list.BaseLayoutFragment
import logging.LogMasker

class SettingsCallbackDispatcher(
    private val target: BaseLayoutFragment,
    private val selector: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> with(target as SoundsSettingsFragment) {
                LogMasker.logWarning("Toolbar back button clicked")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> with(target as MainMenuFragment) {
                val enable = p1 as Boolean?
                hamburgerMenu?.apply {
                    if (enable!!) addItem(9)
                    else removeItem(9)
                }
            }
        }
    }

}
