/*
 * Menu dialog with one entry per Navigator value. Icons of navigators that aren't installed are
 * tinted with the disabled text color, and each entry's click goes to NavigatorSelectionAction
 * together with whether that navigator is installed.
 */
package app.navigation

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.Navigator
import app.common.isNavigatorInstalled
import app.dialog3.MenuDialog
import app.ui.list2.DialogMenuItem

class NavigatorChooserDialog : MenuDialog() {

    override fun getItems(): List<DialogMenuItem> {
        return Navigator.values().map { navigator ->
            val isInstalled = isNavigatorInstalled(navigator)
            DialogMenuItem(
                text = navigator.toString(),
                iconRes = navigator.iconRes,
                iconColorRes = if (isInstalled) null else R.color.primary_text_disabled_color,
                onClick = NavigatorSelectionAction(navigator, isInstalled, this)
            )
        }
    }

    override fun getTitleText(): String? {
        return getString(R.string.chooseNavigatorDialog_title)
    }
}
