/*
 * Tells ListAdapter which service-queue list entries are the same entry and whether their shown
 * data changed. Any two placeholders count as one entry with equal contents. Queue items match by
 * queue.id, and a placeholder never matches a queue item. The change payload lets
 * ServiceQueueAdapter rebind only the action button when name and position are equal.
 */
package app.rank.callbacks

import androidx.recyclerview.widget.DiffUtil
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel

class ServiceQueueDiffCallback : DiffUtil.ItemCallback<ServiceQueueViewModel.QueueListItem>() {

    override fun areItemsTheSame(
        oldItem: ServiceQueueViewModel.QueueListItem,
        newItem: ServiceQueueViewModel.QueueListItem
    ) = when {
        oldItem is ServiceQueueViewModel.QueueListItem.Placeholder && newItem is ServiceQueueViewModel.QueueListItem.Placeholder -> true

        // Matching by id keeps a row in place while its position changes. If id 7 moves from
        // position 3 to 2, that is a content change rather than a removal and insertion.
        oldItem is ServiceQueueViewModel.QueueListItem.QueueItem && newItem is ServiceQueueViewModel.QueueListItem.QueueItem ->
            oldItem.queue.id == newItem.queue.id

        else -> false
    }

    override fun areContentsTheSame(
        oldItem: ServiceQueueViewModel.QueueListItem,
        newItem: ServiceQueueViewModel.QueueListItem
    ) = when {
        oldItem is ServiceQueueViewModel.QueueListItem.Placeholder && newItem is ServiceQueueViewModel.QueueListItem.Placeholder -> true

        // Only serviceName, position and membership count, so other fields of queue can change
        // without any rebind.
        oldItem is ServiceQueueViewModel.QueueListItem.QueueItem && newItem is ServiceQueueViewModel.QueueListItem.QueueItem ->
            oldItem.queue.serviceName == newItem.queue.serviceName &&
                    oldItem.queue.position == newItem.queue.position &&
                    oldItem.membership == newItem.membership

        else -> false
    }

    // The payload tells whether the membership state stayed the same
    override fun getChangePayload(
        oldItem: ServiceQueueViewModel.QueueListItem,
        newItem: ServiceQueueViewModel.QueueListItem
    ) = when {
        // DiffUtil asks for a payload only for same entries with different contents. With name and
        // position equal, only membership can differ, so a queue item's payload is false.
        oldItem is ServiceQueueViewModel.QueueListItem.Placeholder && newItem is ServiceQueueViewModel.QueueListItem.Placeholder -> null
        // Example: position goes from 3 to 2, so there is no payload and the whole row rebinds.
        // ServiceQueueAdapter treats any payload the same way and rebinds only the action button.
        oldItem is ServiceQueueViewModel.QueueListItem.QueueItem && newItem is ServiceQueueViewModel.QueueListItem.QueueItem ->
            if (oldItem.queue.serviceName == newItem.queue.serviceName &&
                oldItem.queue.position == newItem.queue.position
            ) oldItem.membership == newItem.membership else null

        else -> null
    }
}
