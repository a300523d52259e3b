/*
 * Shows dialog menu entries in a RecyclerView, inflating one row layout per entry and binding it
 * through ItemAlphaViewHolder. Each bind attaches a new WaitingTimeActionHandler, built from the
 * entry at that position, as the row's click action. DialogMenuDiffCallback lets ListAdapter work
 * out row changes whenever a new list is submitted.
 */
package menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.bookingdetails.WaitingTimeActionHandler
import app.common.setClickAction
import app.ui.list2.DialogMenuItem
import app.ui.views.ItemAlphaViewHolder
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DialogMenuAdapter : ListAdapter<DialogMenuItem, ItemAlphaViewHolder>(DialogMenuDiffCallback()) {

    override fun onBindViewHolder(holder: ItemAlphaViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setClickAction(WaitingTimeActionHandler(item, 2)::invoke)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAlphaViewHolder {
        return ItemAlphaViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout__dialog_menu_item, parent, false)
        )
    }

    class DialogMenuDiffCallback : DiffUtil.ItemCallback<DialogMenuItem>() {
        override fun areItemsTheSame(oldItem: DialogMenuItem, newItem: DialogMenuItem): Boolean {
            // Identity ignores case, so "Save" and "save" count as the same entry, and a case-only
            // change is treated as an update to that row.
            return oldItem.text.equals(newItem.text, true)
        }

        override fun areContentsTheSame(oldItem: DialogMenuItem, newItem: DialogMenuItem): Boolean {
            return oldItem.text == newItem.text && oldItem.isVisible == newItem.isVisible
        }

        /**
         * A visibility flip sends the new Boolean as a partial payload. Any other content change
         * returns null, which asks for a full rebind.
         */
        override fun getChangePayload(oldItem: DialogMenuItem, newItem: DialogMenuItem): Any? {
            return if (oldItem.isVisible == newItem.isVisible) {
                null
            } else {
                newItem.isVisible
            }
        }
    }
}
