/*
 * Sets up the action button of one service-queue row from the item's membership: join for
 * NotMember, leave for Member, and hidden for anything else. Clicks are debounced through
 * DebouncedClickListener. They reach the view model of the RankServiceQueueRecyclerFragment
 * obtained by casting the click target's c. Join runs JoinServiceQueueCoroutine through
 * processServiceQueueAction inside the model's launch, while leave calls leaveFromServiceQueue
 * directly. ServiceQueueAdapter calls bindQueue on both full and payload binds.
 */
package app.rank.callbacks

import android.view.View
import app.factory.HeaderFooterAdapter
import app.ui.list.DebouncedClickListener
import app.ui.rank2.RankServiceQueueRecyclerFragment
import com.telsaria.taxi.mobile.driver.databinding.LayoutServiceQueueItemBinding
import com.telsaria.taxi.mobile.driver.ui.rank.vm.processServiceQueueAction
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.rank.JoinServiceQueueCoroutine

class ServiceQueueViewHolder(
    view: View,
    private val clickListener: ServiceQueueClickTarget
) : HeaderFooterAdapter.ItemViewHolder(view) {
    /**
     * The binding is made once per holder from the row view and reused on every rebind.
     */
    val binding = LayoutServiceQueueItemBinding.bind(view)

    fun bindQueue(queueItem: ServiceQueueViewModel.QueueListItem.QueueItem) {
        with(binding.actionButton) {
            when (queueItem.membership) {

                is ServiceQueueViewModel.QueueMembership.NotMember -> {
                    background = context.getDrawable(R.drawable.shape__rank_service_join)
                    text = context.getString(R.string.rankDialog_join)
                    setTextColor(context.getColor(R.color.rank_service_row_join_text_color))

                    // Visibility is set again because a recycled holder may have been hidden by
                    // the else branch.
                    visibility = View.VISIBLE
                    // A new listener is set on each bind so that the click uses the queue id of
                    // the item bound now.
                    setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(view: View) {
                            // The cast throws ClassCastException if c is not a
                            // RankServiceQueueRecyclerFragment.
                            val model = (clickListener.c as RankServiceQueueRecyclerFragment).viewModel
                            model.launch {
                                // This passes the invoke function of a JoinServiceQueueCoroutine
                                // made for this queue's id, and processServiceQueueAction decides
                                // when it runs.
                                model.processServiceQueueAction(
                                    JoinServiceQueueCoroutine(model, queueItem.queue.id)::invoke
                                )
                            }
                        }
                    })
                }

                is ServiceQueueViewModel.QueueMembership.Member -> {
                    background = context.getDrawable(R.drawable.shape__rank_service_leave)
                    text = context.getString(R.string.rankDialog_leave)
                    setTextColor(context.getColor(R.color.rank_service_row_leave_text_color))

                    // Visibility is restored here for the same reason as in the join branch.
                    visibility = View.VISIBLE
                    setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(view: View) {
                            (clickListener.c as RankServiceQueueRecyclerFragment).viewModel
                                .leaveFromServiceQueue(queueItem.queue.id)
                        }
                    })
                }

                else -> {
                    // INVISIBLE hides the button but keeps its space, so the row layout does not
                    // shift between states.
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
