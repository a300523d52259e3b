/*
 * Lists service queues as two kinds of rows: Placeholder entries use a header layout with nothing
 * bound, and QueueItem entries use ServiceQueueViewHolder. A full bind writes the position and
 * service name and then lets the holder bind its action button. A bind with payloads from
 * ServiceQueueDiffCallback rebinds only that button. The click target passed in goes to each
 * queue-row holder unchanged.
 */
package app.rank.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.getFormattedString
import app.factory.HeaderFooterAdapter
import app.rank.callbacks.ServiceQueueClickTarget as d_2
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ServiceQueueAdapter(
    private val clickListener: d_2
) : ListAdapter<ServiceQueueViewModel.QueueListItem, RecyclerView.ViewHolder>(ServiceQueueDiffCallback()) {
    /**
     * Only 0 and 1 are returned, and onCreateViewHolder treats every type other than 0 as a queue
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ServiceQueueViewModel.QueueListItem.Placeholder -> 0
            is ServiceQueueViewModel.QueueListItem.QueueItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Header rows use the base holder only, so onBindViewHolder has nothing to fill
                // for them.
                HeaderFooterAdapter.BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout__rank_service_item_header, parent, false)
                )
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout__service_queue_item, parent, false)
                ServiceQueueViewHolder(view, clickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ServiceQueueViewModel.QueueListItem.QueueItem -> {
                holder as ServiceQueueViewHolder

                val binding = holder.binding
                val context = holder.binding.root.context

                // If queue.position is null, the empty-number string is passed as the argument
                // instead. Position 4, for example, is passed as the text "4".
                binding.position.text = context.getString(
                    R.string.jobSlidingDetailsFragment_number,
                    item.queue.position?.toString() ?: getFormattedString(
                        resId = R.string.jobSlidingDetailsFragment_empty_number
                    )
                )
                binding.service.text = item.queue.serviceName


                // This runs after the texts so that the button state matches the same item.
                holder.bindQueue(item)
            }

            is ServiceQueueViewModel.QueueListItem.Placeholder -> {}
        }
    }

    /**
     * The payload path skips the position and service texts. This holds because
     * ServiceQueueDiffCallback gives a payload only when service name and position are unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Without payloads, the two-argument overload does the full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        when (val item = getItem(position)) {
            is ServiceQueueViewModel.QueueListItem.Placeholder -> {}

            is ServiceQueueViewModel.QueueListItem.QueueItem -> {
                // This is checked with is rather than a cast, so a holder of any other type is
                // skipped quietly.
                if (holder is ServiceQueueViewHolder) {
                    holder.bindQueue(item)
                }
            }
        }
    }
}
