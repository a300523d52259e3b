package app.menu

import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The flavour's own main-menu entries, shown beside MenuItemTypeImpl's.
 */
enum class CylatraMenuItemType(override var textResId: Int, override val iconResId: Int) : MenuItemType {
    ADD_MILEAGE(R.string.mileageDialog_title, R.drawable.ic_main_menu_job_history)
}
