/*
 * Turns a MenuFragment into a plain function over MenuItemType, handing each call to its
 * onMenuItemClick.
 */
package menu

import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemType
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment

internal class MenuItemClickReference(private val receiver: MenuFragment) : (MenuItemType) -> Unit {
    override fun invoke(p1: MenuItemType) {
        receiver.onMenuItemClick(p1)
    }
}
