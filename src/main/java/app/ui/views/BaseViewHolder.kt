package app.ui.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.DialogMenuItem

/**
 * A menu row's holder: bind shows one item.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DialogMenuItem)
}
