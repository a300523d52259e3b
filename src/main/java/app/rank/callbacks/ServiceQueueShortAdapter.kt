/*
 * Shows service queues in a short list built on HeaderFooterAdapter, which receives the items and
 * whether a footer row is used. Each item row shows the queue's service name beside an image
 * tinted with the available-face colour.
 */
package app.rank.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.factory.HeaderFooterAdapter
import com.telsaria.taxi.mobile.driver.databinding.LayoutShortRankServiceBinding
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ServiceQueueShortAdapter(
    items: MutableList<RankServiceQueue>,
    hasFooter: Boolean
) : HeaderFooterAdapter<RankServiceQueue>(items, hasFooter) {

    override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ShortServiceViewHolder(
            LayoutShortRankServiceBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout__short_rank_service, parent, false)
            )
        )
    }

    /**
     * The cast holds because createItemViewHolder returns only ShortServiceViewHolder.
     * items[position] throws if position lies outside the list.
     */
    override fun bindItem(holder: ItemViewHolder, position: Int) {
        holder as ShortServiceViewHolder
        val item = items[position]
        // Every row gets the same tint, so the service name is the only thing that differs between
        // rows.
        holder.binding.image.setColorFilter(
            holder.binding.root.context.getColor(R.color.rank_item_available_face)
        )
        holder.binding.title.text = item.serviceName
    }

    /**
     * The binding is exposed so bindItem can reach the image and title after its cast.
     */
    class ShortServiceViewHolder(val binding: LayoutShortRankServiceBinding) :
        ItemViewHolder(binding.root)
}
