package menu2

import android.view.View
import app.driver.menu.MenuItemsViewModel.MenuItem

/**
 * A tap on a main menu tile hands the tile's item type to the adapter's listener.
 */
internal class MenuItemClickListener(
    private val adapter: MainMenuAdapter,
    private val item: MenuItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener(item.type)
    }
}
