/*
 * An adapter for dialog menus. Rows come from the dialog menu item layout, and the holder binds
 * the whole item, so DialogMenuViewHolder decides how each field appears.
 */
package app.ui.list2

import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import viewholder.DialogMenuViewHolder

class DialogMenuAdapter(list: ArrayList<DialogMenuItem>) :
    FilteredItemAdapter<DialogMenuItem, DialogMenuViewHolder>(list) {

    override val layoutRes: Int
        get() = R.layout.layout__dialog_menu_item

    override fun bindItem(holder: DialogMenuViewHolder, item: DialogMenuItem) {
        holder.bind(item)
    }

    override fun createViewHolder(view: View): DialogMenuViewHolder {
        return DialogMenuViewHolder(view)
    }
}
