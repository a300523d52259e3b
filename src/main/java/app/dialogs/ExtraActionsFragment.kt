package app.dialogs

import androidx.core.os.bundleOf
import app.core.showDialog
import app.di.ModuleHolder
import app.dialog3.MenuDialog
import app.resources.PriceFormatter
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ExtraActionsFragment : MenuDialog() {

    /**
     * Each item's id holds a function reference rather than a number; the list order is the order
     * the items are shown.
     */
    override fun getItems(): List<DialogMenuItem> = listOf(
        DialogMenuItem(
            text = getString(R.string.chooseExtraAction_addExtra),
            iconRes = R.drawable.ic_add_extra,
            iconColorRes = R.color.dialog_menu_icon_color,
            onClick = ::showAddExtraDialog
        ),
        DialogMenuItem(
            text = getString(R.string.chooseExtraAction_editExtra),
            iconRes = R.drawable.ic_edit_extra,
            iconColorRes = R.color.dialog_menu_icon_color,
            onClick = ::showEditExtraDialog
        )
    )

    val priceFormatter: PriceFormatter
        get() {
            // Read again on every access; a new default PriceFormatter is returned when there are
            // no arguments or no "PRICE_FORMATTER_ARG" entry.
            val formatter = arguments?.getParcelable<PriceFormatter>("PRICE_FORMATTER_ARG")
            if (formatter != null) return formatter
            ModuleHolder.getModule()
            return PriceFormatter()
        }

    /** Opens the add-extra dialog with this menu's price formatter. */
    fun showAddExtraDialog() {
        showDialog(AddPriceExtrasDialog().apply { arguments = bundleOf("PRICE_FORMATTER_ARG" to priceFormatter) })
    }

    /** Opens the edit-extras dialog with this menu's price formatter. */
    fun showEditExtraDialog() {
        showDialog(EditPriceExtrasDialog().apply { arguments = bundleOf("PRICE_FORMATTER_ARG" to priceFormatter) })
    }

}
