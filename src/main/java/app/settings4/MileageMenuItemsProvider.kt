/*
 * Builds the driver's menu by copying the base list from MenuItemsViewModel. It adds an
 * add-mileage entry only when the driver's settings are CylatraDriverSettings and isTrue accepts
 * their enableMileage flag.
 */
package app.settings4

import app.driver.menu.MenuItemsViewModel
import app.menu.CylatraMenuItemType
import app.util.isTrue
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraDriverSettings

open class MileageMenuItemsProvider : MenuItemsViewModel() {
    final override fun buildMenuItems(driver: Driver): ArrayList<MenuItemsViewModel.MenuItem> {
        val menuItems: ArrayList<MenuItemsViewModel.MenuItem> = ArrayList()
        menuItems.addAll(super.buildMenuItems(driver))
        val settings: DriverSettings? = driver.settings
        // Any other settings type, or null settings, yields null here, and the mileage check is
        // then made on null.
        val cylatraSettings: CylatraDriverSettings? =
            if (settings is CylatraDriverSettings) settings else null
        // The index is size - 1, so with five base items the new entry goes in at index 4, ahead
        // of the former last item. An empty base list gives -1 and add throws
        // IndexOutOfBoundsException.
        if (isTrue(cylatraSettings?.enableMileage)) {
            // Inserted just before the last menu entry
            menuItems.add(
                menuItems.size - 1,
                MenuItemsViewModel.MenuItem(
                    CylatraMenuItemType.ADD_MILEAGE,
                    true
                )
            )
        }
        return menuItems
    }
}
