/*
 * An adapter for plain dialog lists. Each row comes from the dialog list item layout, and its text
 * view shows the item's text with the item's gravity.
 */
package app.ui.list2

import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import viewholder.DialogListViewHolder

class DialogListAdapter(list: ArrayList<DialogListItem>) :
    FilteredItemAdapter<DialogListItem, DialogListViewHolder>(list) {
    override val layoutRes: Int
        get() = R.layout.layout__dialog_list_item

    override fun bindItem(holder: DialogListViewHolder, item: DialogListItem) {
        // Both text and gravity are set on every bind, so a recycled holder never keeps the
        // previous row's values.
        holder.textView.apply {
            text = item.text
            gravity = item.gravity
        }
    }

    override fun createViewHolder(view: View): DialogListViewHolder {
        return DialogListViewHolder(view)
    }
}
