package app.ui.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.DialogMenuItem
import viewholder.DialogMenuViewHolder

/**
 * A menu row's holder: bind shows the item's title and icons in the row (layout__dialog_menu_item).
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val row = DialogMenuViewHolder(view)

    open fun bind(item: DialogMenuItem) = row.bind(item)
}
