/*
 * Supplies the footer row under a paged history list: it inflates a layout holding a progress bar
 * and shows that bar only while the paging library reports a load in progress. The footer holder
 * is created once, and each load state change is then bound to it.
 */
package app.bookingdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.telsaria.taxi.mobile.driver.databinding.LayoutHistoryFooterBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class HistoryFooterAdapter : LoadStateAdapter<FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // INVISIBLE rather than GONE keeps the bar's space, so the footer's height stays the same
        // when loading ends.
        holder.binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val binding = LayoutHistoryFooterBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.layout__history_footer, parent, false)
        )
        return FooterViewHolder(binding)
    }
}

/** Holds the history list's footer row: the progress bar shown while the next page loads. */
class FooterViewHolder(val binding: LayoutHistoryFooterBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
