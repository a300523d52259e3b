/*
 * ListAdapter for a job's editable price extras, backed by EditPriceExtrasViewModel. Each holder
 * gets one PriceExtraAmountChangeHandler for amount edits. Each bind wires the checkbox area to a
 * PriceExtraItemClickHandler through AccountSelectClickListener. Both handlers edit the view
 * model's loadedExtras and call displayExtras. The diff callback matches rows by id and compares
 * only amounts.
 */
package app.ui.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.PriceFormatter
import app.account.ui.AccountSelectClickListener
import app.account.ui.EditPriceExtrasViewHolder
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class EditPriceExtrasAdapter(
    val callbacks: PriceFormatter,
    val extrasListener: EditPriceExtrasViewModel
) : ListAdapter<ExtrasListItem, RecyclerView.ViewHolder>(EditPriceExtrasDiffCallback()) {
    /**
     * Copies every item into a new list so resubmitting the same list instance still runs a diff.
     */
    override fun submitList(list: List<ExtrasListItem>?) {
        val newList: List<ExtrasListItem>? =
            list?.map { ExtrasListItem(it.id, it.name, it.amount, it.allowEdit, it.allowRemove) }
        super.submitList(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout__item_edit_price_extras, parent, false)
        // The amount-change handler is created once per holder and reaches the view model through
        // this adapter.
        return EditPriceExtrasViewHolder(
            v,
            callbacks,
            PriceExtraAmountChangeHandler(this)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder: EditPriceExtrasViewHolder = holder as EditPriceExtrasViewHolder
        val item: ExtrasListItem = getItem(position)
        // A fresh click handler on each bind; it holds only the adapter and looks the extra up by
        // id when invoked.
        val callback: PriceExtraItemClickHandler = PriceExtraItemClickHandler(
            this
        )
        // Reassigned on every bind because holders are reused for other extras.
        holder.extra = item
        holder.nameView.text = item.name
        // The amount can be typed only where the item allows editing.
        holder.amountEditText.isEnabled = item.allowEdit
        holder.priceTextWatcher.setAmount(item.amount)
        // When removal is not allowed the checkbox area is disabled, though its listener is still
        // attached.
        holder.checkBoxLayout.isEnabled = item.allowRemove
        holder.checkBoxLayout.setOnClickListener(
            AccountSelectClickListener(
                holder,
                callback,
                item
            )
        )
    }

    class EditPriceExtrasDiffCallback : DiffUtil.ItemCallback<ExtrasListItem>() {
        override fun areItemsTheSame(oldItem: ExtrasListItem, newItem: ExtrasListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExtrasListItem, newItem: ExtrasListItem): Boolean {
            // compareTo ignores scale, so 5.0 and 5.00 count as equal where equals would not.
            // Changes to name, allowEdit or allowRemove alone are not seen.
            return oldItem.amount.compareTo(newItem.amount) == 0
        }

        override fun getChangePayload(oldItem: ExtrasListItem, newItem: ExtrasListItem): Any? {
            if (oldItem.amount.compareTo(newItem.amount) == 0) return null
            // The payload only marks that the amount changed. The two-argument bind ignores it and
            // rebinds fully.
            return true
        }
    }
}
