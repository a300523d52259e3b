/*
 * Picks the rank screen's view model from the shared fragment manager and reads the queues from
 * its current state, keeping only those with no position. Those queues are listed under a title
 * taken from the arguments. The join button starts one JoinAllServiceQueueCoroutine with all their
 * ids on that view model. The dialog has to be made through newInstance, because the title is read
 * from its arguments.
 */
package app.ui.rank2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.rank.callbacks.ServiceQueueShortAdapter
import app.ui.rank.JoinAllServiceQueueCoroutine
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogJoinRankBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleJoinRankBinding
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.ui.rank.vm.processServiceQueueAction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Asks before joining a rank: the rank's name over the service queues the driver is not in yet.
 * Join enters all of them at once through the rank screen's view model.
 */
class JoinDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The rank screen that opened this dialog sits in the same fragment manager.
        val model = parentFragmentManager.fragments
            .filterIsInstance<RankServiceQueueRecyclerFragment>()
            .lastOrNull()?.viewModel
        // Only QueueItem rows are kept, and other kinds of list item are dropped; when no rank
        // screen is found or its state is not ServiceQueuesState, the list is empty.
        val queues = (model?.state?.value as? ServiceQueueViewModel.ServiceQueuesState)?.queues.orEmpty()
            .filterIsInstance<ServiceQueueViewModel.QueueListItem.QueueItem>()
            .map { it.queue }
            .filter { it.position == null }

        val titleBinding = LayoutDialogTitleJoinRankBinding.inflate(layoutInflater)
        // requireArguments throws when the dialog was not made through newInstance.
        titleBinding.titleTextView.text = requireArguments().getString(ARG_TITLE)
        val contentBinding = LayoutDialogJoinRankBinding.inflate(layoutInflater)
        // The adapter gets a mutable copy, so changes it makes do not reach the queues list that
        // the join button reads.
        contentBinding.services.adapter = ServiceQueueShortAdapter(queues.toMutableList(), false)

        return AlertDialog.Builder(requireContext())
            .setCustomTitle(titleBinding.root)
            .setView(contentBinding.root)
            .setPositiveButton(R.string.rankDialog_join) { _, _ ->
                model?.launch {
                    model.processServiceQueueAction(
                        JoinAllServiceQueueCoroutine(model, ArrayList(queues.map { it.id }))::invoke
                    )
                }
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"

        /**
         * The title is the only argument, and it is read back under ARG_TITLE in onCreateDialog.
         */
        fun newInstance(title: String) = JoinDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title)
        }
    }
}
