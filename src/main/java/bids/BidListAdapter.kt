/*
 * Turns bid list items into rows that each have a details button and an action button, on top of a
 * header/footer adapter that starts with an empty list. Each view holder inflates the
 * job-with-actions layout and sets the action button's label and icon once. bindItem fills a
 * holder for one position, colours it by priority and wires the two buttons to the bid and job
 * listeners with that row's item. The item selection listener passed to the constructor goes to
 * the base adapter.
 */
package bids

import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.OnPriceBidClickListener
import app.factory.OnListItemSelected
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemJobWithActionButtonsBinding
import com.telsaria.taxi.mobile.driver.db.data.BidListItem
import com.telsaria.taxi.mobile.driver.ui.job.JobListItemView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.factory.HeaderFooterAdapter
import app.bids.TorlaTixStateObserver

class BidListAdapter(
        listener: OnListItemSelected<BidListItem>,
        internal val bidSelectionListener: OnPriceBidClickListener,
        internal val jobClickListener: TorlaTixStateObserver
) : HeaderFooterAdapter<BidListItem>(ArrayList(), false) {

    init {
        // Assigned after the base constructor has run, so the base adapter's listener property
        // holds the caller's listener.
        super.listener = listener
    }

    override fun createItemViewHolder(parent: ViewGroup): HeaderFooterAdapter.ItemViewHolder {
        val view = LayoutItemJobWithActionButtonsBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return BidViewHolder(view)
    }

    override fun bindItem(holder: HeaderFooterAdapter.ItemViewHolder, position: Int) {
        // position is used as the index into items with no adjustment here.
        val item = items[position]
        val binding = (holder as BidViewHolder).binding
        // Priority 0 gets the default background, and any other value, for example 1 or -1, gets
        // the priority background.
        binding.root.setBackgroundResource(if (item.priority == 0) R.color.bid_list_item_default_bg else R.color.bid_list_item_priority_bg)
        binding.jobListItemView.populateJob(
                item.asap,
                item.date,
                null,
                null,
                null,
                item.serviceName,
                null,
                item.accountName,
                item.convertToPickupAddress(),
                item.convertToDropOffAddress(),
                item.formattedPrice,
                item.pickupDistance != null,
                item.pickupDistance,
                item.journeyDistance != null,
                item.journeyDistance,
                item.waitAndReturn,
                item.destinationUnknown,
                item.asDirected,
                item.asDirectedMinutes)

        // Listeners are set again on every bind, so a recycled holder calls back with the item
        // bound now rather than an earlier one.
        binding.detailsButtonLayout.setOnClickListener { bidSelectionListener(item) }
        binding.actionButtonLayout.setOnClickListener{ jobClickListener(item)}
    }

    class BidViewHolder(val binding: LayoutItemJobWithActionButtonsBinding) : HeaderFooterAdapter.ItemViewHolder(binding.getRoot()) {
        init {
            // Label and icon are the same for every bid row, so they are set once per holder
            // instead of on each bind.
            binding.actionButtonTextView.text = itemView.context.getString(R.string.bidsRecyclerFragment_bidButton)
            binding.actionButtonImageView.setImageResource(R.drawable.ic_job_recycler_item_accept)
        }
    }
}
