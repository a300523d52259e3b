package app.main

import androidx.core.view.isVisible

/**
 * The hamburger button's tap: shows or hides the panel's item column and lets the button flip.
 */
class HamburgerVisibilityTask(private val menuView: HamburgerMenuView) : () -> Boolean {
    override fun invoke(): Boolean {
        menuView.menuContainer.isVisible = !menuView.menuContainer.isVisible
        return true
    }
}
