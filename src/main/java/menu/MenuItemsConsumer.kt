/*
 * Applies a successful screen state that holds menu items to the fragment's grid, and ignores
 * every other state and any payload that is not a list. The span count is set on each
 * GridDividerDecoration and on the layout manager, then the adapter's items are replaced and fully
 * redrawn.
 */
package menu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment
import app.common.isLandscape
import app.driver.menu.MenuItemsViewModel
import app.ui.helpers.GridDividerDecoration
import kotlin.math.ceil

internal class MenuItemsConsumer(
    private val fragment: MenuFragment
) : ((ScreenState) -> Unit) {

    override fun invoke(state: ScreenState) {
        if (state !is ScreenState.Success<*>) return
        val menuItems = state.data as? MutableList<MenuItemsViewModel.MenuItem> ?: return

        fragment.binding.recyclerView.also { recyclerView ->
            val spans = if (isLandscape) {
                // In landscape, 5 items give ceil(5 / 2.0) = 3 columns, so the grid fills two
                // rows. Portrait always uses 2 columns.
                ceil(menuItems.size.toDouble() / 2.0).toInt()
            } else {
                2
            }
            with(recyclerView) {
                // Only GridDividerDecoration instances get the new span count; other decorations
                // are left as they are.
                for (i in 0 until itemDecorationCount) {
                    when (val decor: RecyclerView.ItemDecoration = getItemDecorationAt(i)) {
                        is GridDividerDecoration -> decor.spanCount = spans
                    }
                }
                (layoutManager as GridLayoutManager).spanCount = spans
            }

            // If the fragment has no adapter, nothing is replaced or redrawn.
            with(fragment.adapter) {
                this?.items?.clear()
                this?.items?.addAll(menuItems)
                this?.notifyDataSetChanged()
            }
        }
    }
}
