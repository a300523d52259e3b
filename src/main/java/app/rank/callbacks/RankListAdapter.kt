/*
 * Shows rank items as RecyclerView rows and uses RankViewHolder.RankDiffCallback to decide which
 * rows to redraw. Each new holder gets a RankItemClickBridge that points back to this adapter's
 * onItemClick. Each bind fills the row from the item's rank: name, driver count, background colour
 * and face icon. It also attaches a RankClickListener built from the holder and the item now at
 * that position.
 */
package app.rank.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.databinding.LayoutRankItemBinding
import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class RankListAdapter(val onItemClick: (RanksViewModel.RankItem) -> Unit) :
    ListAdapter<RanksViewModel.RankItem, RecyclerView.ViewHolder>(RankViewHolder.RankDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankViewHolder(
            LayoutRankItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout__rank_item, parent, false)
            ), RankItemClickBridge(this)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns RankViewHolder.
        holder as RankViewHolder
        val rankItem = getItem(position)
        val ui = holder.binding
        val rank = rankItem.rank
        ui.nameTextView.text = rank.name
        ui.driversCountTextView.text = rank.driversCount.toString()
        // If rank.insideRankArea is true the row gets the available background, otherwise the
        // out-of-zone one. The face icon below follows the same flag.
        ui.root.setBackgroundColor(
            holder.itemView.context.getColor(
                if (rank.insideRankArea) R.color.rank_item_available_bg
                else R.color.rank_item_out_of_zone_bg
            )
        )
        ui.faceImageView.setImageResource(
            if (rank.insideRankArea) R.drawable.ic_face_happy
            else R.drawable.ic_face_normal
        )

        // The listener is set again on every bind, so a recycled row carries the item now bound
        // there and not the one it showed before.
        holder.itemView.setOnClickListener(RankClickListener(holder, rankItem))
    }
}
