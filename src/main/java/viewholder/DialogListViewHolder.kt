package viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogListItemBinding

/**
 * A row of a dialog list: the row itself is the text view.
 */
class DialogListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = LayoutDialogListItemBinding.bind(view).rootView
}
