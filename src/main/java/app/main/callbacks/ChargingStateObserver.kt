/*
 * Shows hamburger menu item 8 while charging and removes it otherwise; when there is no menu yet,
 * the change is skipped.
 */
package app.main.callbacks

class ChargingStateObserver(private val fragment: MainMenuFragment) : (Boolean) -> Unit {
    override fun invoke(isCharging: Boolean) {
        val menu = fragment.hamburgerMenu
        menu?.let {
            if (isCharging) {
                it.addItem(8)
            } else {
                it.removeItem(8)
            }
        }
    }
}
