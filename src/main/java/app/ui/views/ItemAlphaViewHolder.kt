package app.ui.views

import android.view.View
import app.ui.list2.DialogMenuItem

/**
 * View holder that adapts [DialogMenuItem.isVisible] to the view alpha.
 */
class ItemAlphaViewHolder(view: View) : BaseViewHolder(view) {

    override fun bind(item: DialogMenuItem) {
        super.bind(item)
        // Hidden items stay in the list, drawn at half opacity instead.
        itemView.alpha = if (item.isVisible) 1f else 0.5f
    }
}
