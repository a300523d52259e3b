/*
 * Specializes the list dialog for menu entries by fixing the adapter and lining up the dividers
 * with the menu item height.
 */
package app.dialog3

import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list2.DialogMenuAdapter
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import viewholder.DialogMenuViewHolder

abstract class MenuDialog : BaseListDialog<DialogMenuItem, DialogMenuViewHolder>() {

    /**
     * The left inset equals dialog_menu_item_height in pixels, so each divider starts that far
     * from the left edge and runs to the right edge.
     */
    final override fun createItemDecoration(): VerticalDividerDecoration {
        val menuItemHeight = resources.getDimensionPixelSize(R.dimen.dialog_menu_item_height)
        return VerticalDividerDecoration().apply {
            loadDivider(requireContext(), R.drawable.shape__list_dialog_divider)
            leftInset = menuItemHeight
            rightInset = 0
            drawLast = false
            heightExtra = DimenUtils.dpToPxRounded(1)
        }
    }

    /**
     * Items are copied into a new ArrayList before reaching the adapter.
     */
    final override fun createAdapter(items: List<DialogMenuItem>): RecyclerView.Adapter<DialogMenuViewHolder> =
        DialogMenuAdapter(ArrayList(items))
}
