package app.dialog3

import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.DialogListAdapter
import app.ui.list2.DialogListItem
import viewholder.DialogListViewHolder

abstract class SimpleListDialog : BaseListDialog<DialogListItem, DialogListViewHolder>() {
    // The adapter is built from getItems() rather than from the passed list
    final override fun createAdapter(items: List<DialogListItem>): RecyclerView.Adapter<DialogListViewHolder> =
        DialogListAdapter(ArrayList(getItems()))
}
