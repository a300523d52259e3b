package app.dialogs

import app.di.WHolder
import app.dialog3.MenuDialog
import app.resources.Price2
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ExtraActionsFragment : MenuDialog() {

    /**
     * Each item's id holds a function reference rather than a number; the list order is the order
     * the items are shown.
     */
    override fun getItems(): List<DialogMenuItem> = listOf(
        DialogMenuItem(
            title = getString(R.string.chooseExtraAction_addExtra),
            iconId = R.drawable.ic_add_extra,
            iconColor = R.color.dialog_menu_icon_color,
            id = ::showAddExtraDialog
        ),
        DialogMenuItem(
            title = getString(R.string.chooseExtraAction_editExtra),
            iconId = R.drawable.ic_edit_extra,
            iconColor = R.color.dialog_menu_icon_color,
            id = ::showEditExtraDialog
        )
    )

    val priceFormatter: Price2
        get() {
            // Read again on every access; a new default Price2 is returned when there are no
            // arguments or no "PRICE_FORMATTER_ARG" entry.
            val formatter = arguments?.getParcelable<Price2>("PRICE_FORMATTER_ARG")
            if (formatter != null) return formatter
            WHolder.module
            return Price2()
        }

}
