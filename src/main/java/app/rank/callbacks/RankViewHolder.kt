/*
 * Holds the view binding and click bridge for one rank row, and nests the item comparison that
 * RankListAdapter hands to ListAdapter.
 */
package app.rank.callbacks

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.databinding.LayoutRankItemBinding
import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel

class RankViewHolder(
    val binding: LayoutRankItemBinding,
    val itemListener: RankItemClickBridge
) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Rows match by rank.id. A matched row is redrawn only when name, insideRankArea, driversCount
     * or selected differ, so changes to any other field of rank leave the row untouched.
     */
    class RankDiffCallback : DiffUtil.ItemCallback<RanksViewModel.RankItem>() {
        override fun areItemsTheSame(
            oldItem: RanksViewModel.RankItem,
            newItem: RanksViewModel.RankItem
        ) = oldItem.rank.id == newItem.rank.id

        override fun areContentsTheSame(
            oldItem: RanksViewModel.RankItem,
            newItem: RanksViewModel.RankItem
        ) = oldItem.rank.name == newItem.rank.name &&
                oldItem.rank.insideRankArea == newItem.rank.insideRankArea &&
                oldItem.rank.driversCount == newItem.rank.driversCount &&
                oldItem.selected == newItem.selected
    }
}
