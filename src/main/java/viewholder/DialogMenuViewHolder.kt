package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMenuItemBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * A row of a dialog menu: title in the item's colour, its start icon in the image and its end icon
 * in the badge; an icon the item lacks leaves its view hidden.
 */
class DialogMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Fails early, naming the view, when the row layout lacks one of its three views.
        LayoutDialogMenuItemBinding.bind(view)
    }

    private val titleView: TextView = view.findViewById(R.id.dialogMenuItem_title)
    private val imageView: ImageView = view.findViewById(R.id.dialogMenuItem_image)
    private val badgeView: ImageView = view.findViewById(R.id.dialogMenuItem_badge)

    fun bind(item: DialogMenuItem) {
        titleView.text = item.text
        titleView.setTextColor(item.textColorRes?.let { itemView.context.getColor(it) } ?: item.textColor)
        imageView.imageTintList = item.iconColorRes?.let { itemView.context.getColorStateList(it) }
        itemView.isEnabled = item.enabled
        titleView.maxLines = item.maxLines
        imageView.isVisible = item.startIconRes != null
        item.startIconRes?.let { imageView.setImageResource(it) }
        badgeView.isVisible = item.endIconRes != null
        item.endIconRes?.let { badgeView.setImageResource(it) }
    }
}
