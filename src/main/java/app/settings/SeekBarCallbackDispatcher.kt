/*
 * Applies a value pushed to a settings screen, picked by selector: 0 moves the sound volume seek
 * bar to the index of a Float, and any other value adds or removes hamburger menu item 6 by a
 * Boolean.
 */
package app.settings

import app.main.callbacks.MainMenuFragment
import app.ui.list.BaseLayoutFragment

class SeekBarCallbackDispatcher(
    private val target: BaseLayoutFragment,
    private val selector: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> with(target as SoundsSettingsFragment) {
                val volume = p1 as Float?
                binding.volumeSoundsSeekBar.apply {
                    setProgress(valueToIndex(volume!!))
                }
            }
            else -> with(target as MainMenuFragment) {
                val enable = p1 as Boolean?
                hamburgerMenu?.apply {
                    // A null flag throws at !!, while a null menu skips the change.
                    if (enable!!) addItem(6)
                    else removeItem(6)
                }
            }
        }
    }

}
