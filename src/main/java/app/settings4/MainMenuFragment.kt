/*
 * Menu fragment that handles the add-mileage item itself and passes every other item type to
 * MenuFragment. Handling add-mileage means logging the click and switching the shared
 * CylatraMainActivityViewModel to the AddMileage state.
 */
package app.settings4

import androidx.fragment.app.activityViewModels
import app.menu.CylatraMenuItemType
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemType
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment
import logging.Logger

open class MainMenuFragment : MenuFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * activityViewModels gives the instance owned by the hosting activity, so the state set here
     * is the one the activity and its other fragments observe.
     */
    private val viewModel: CylatraMainActivityViewModel by activityViewModels()

    /**
     * Marked final, so subclasses cannot bypass the add-mileage branch.
     */
    final override fun onMenuItemClick(type: MenuItemType) {
        if (type == CylatraMenuItemType.ADD_MILEAGE) {
            Logger.info("Menu item click: add mileage", null)
            val value: CylatraMainActivityViewModel = viewModel
            Logger.verbose("showAddMileage")
            value.setState(CylatraMainActivity.State.AddMileage(true))
        } else {
            super.onMenuItemClick(type)
        }
    }
}
