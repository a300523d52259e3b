/*
 * ListAdapter listing price-extra templates that can be ticked, each with an amount. Amount edits
 * made in a PriceExtraViewHolder go straight to ExtrasCallbacks.onAmountChanged. A row click is
 * handed to an ActionLambda through AccountIdClickListener. AddPriceExtraDiffCallback matches rows
 * by template id and counts a row as changed only when its ticked state flips.
 */
package app.ui.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AccountIdClickListener
import app.account.ui.PriceExtraViewHolder
import app.dialogs.ExtrasCallbacks
import app.ui.listeners.ActionLambda
import app.resources.PriceFormatter
import app.util.isNotTrue
import com.telsaria.taxi.mobile.driver.db.data.PriceExtraTemplate
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.math.BigDecimal

internal class AddPriceExtrasAdapter(
    val callbacks: PriceFormatter,
    val extrasCallbacks: ExtrasCallbacks
) : ListAdapter<AddPriceExtraListItem, RecyclerView.ViewHolder>(AddPriceExtraDiffCallback()) {
    /**
     * Each item is rebuilt into a fresh list, so a list instance the caller already submitted
     * still differs by reference and ListAdapter does not skip the diff.
     */
    override fun submitList(list: List<AddPriceExtraListItem>?) {
        val newList: List<AddPriceExtraListItem>? =
            list?.map { AddPriceExtraListItem(it.extraTemplate, it.isChecked) }
        super.submitList(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout__item_add_price_extras, parent, false)
        // One forwarding lambda per holder; it passes the extra and the new amount unchanged.
        return PriceExtraViewHolder(v, callbacks) { extra, amount ->
            extrasCallbacks.onAmountChanged(extra, amount)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder: PriceExtraViewHolder = holder as PriceExtraViewHolder
        val item: AddPriceExtraListItem = getItem(position)
        // Clicking the row passes the current item's template id out. It does not change the
        // checked flag itself.
        val callback = ActionLambda(this, 2)
        val extraTemplate: PriceExtraTemplate = item.extraTemplate
        // Holders are reused across positions, so the bound item is reassigned on every bind.
        holder.extra = item
        // The amount area is shown only for ticked extras.
        holder.extrasLayout.isVisible = item.isChecked
        // A template with no amount is shown as zero, formatted with the holder's text-watcher
        // number format.
        holder.amountEditText.setText(
            holder.priceTextWatcher.numberFormat.format(
                extraTemplate.amount ?: BigDecimal.ZERO
            )
        )
        // The amount field is editable unless the template marks the amount as fixed.
        holder.amountEditText.isEnabled = extraTemplate.amountFixed.isNotTrue()
        // The checkbox is an image, so its ticked look comes only from this icon choice.
        holder.checkBox.setImageResource(
            if (item.isChecked) R.drawable.ic_systems_check_box_check else R.drawable.ic_systems_check_box_empty
        )
        holder.nameView.text = extraTemplate.name
        // A new listener holding the current item is set on each bind, so a recycled row never
        // reports a previous item.
        holder.itemView.setOnClickListener(
            AccountIdClickListener(
                callback,
                item
            )
        )
    }

    internal class AddPriceExtraDiffCallback : DiffUtil.ItemCallback<AddPriceExtraListItem>() {
        override fun areItemsTheSame(
            oldItem: AddPriceExtraListItem,
            newItem: AddPriceExtraListItem
        ): Boolean {
            // Rows are the same entry when their template ids match, whatever else differs.
            return oldItem.extraTemplate.id == newItem.extraTemplate.id
        }

        override fun areContentsTheSame(
            oldItem: AddPriceExtraListItem,
            newItem: AddPriceExtraListItem
        ): Boolean {
            // Only the ticked flag counts. A template whose name or amount changes while the flag
            // stays the same is not rebound.
            return oldItem.isChecked == newItem.isChecked
        }

        /**
         * The payload is the new ticked value, for example false to true gives true, or null when
         * unchanged. The two-argument onBindViewHolder ignores payloads and does a full bind.
         */
        override fun getChangePayload(
            oldItem: AddPriceExtraListItem,
            newItem: AddPriceExtraListItem
        ): Any? {
            if (oldItem.isChecked == newItem.isChecked) return null
            return newItem.isChecked
        }
    }
}
