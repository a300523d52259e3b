/*
 * Asks the driver to confirm moving one stop of a booking up or down. newInstance packs the
 * booking ID, the stop and the direction into the arguments. The lazy direction and the
 * JobStopTask view model read those values back. The activity-scoped StopActionViewModel carries
 * the result, and its Success state closes all open dialogs.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.belvino.ConfirmAction
import app.common.ProviderViewModelFactory
import app.core.closeAllDialogs
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.job.edit.JobStopTask
import app.job.edit.StopActionViewModel
import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

/**
 * Confirms moving a stop one place up or down; the confirm button runs ConfirmAction, and a
 * successful move closes the dialogs.
 */
class StopMoveConfirmationFragment : MessageDialog() {

    enum class Direction { MOVE_UP, MOVE_DOWN }

    /**
     * This is null when there are no arguments, and the title then reads as a move down.
     */
    val direction: Lazy<Direction?> = lazyUnsynchronized { arguments?.getSerializable(ARG_DIRECTION) as Direction? }

    /** The booking and the stop to move, from the arguments. */
    val jobViewModel: Lazy<JobStopTask> = viewModels(factoryProducer = {
        ProviderViewModelFactory {
            JobStopTask(requireArguments().getSerializable(ARG_BOOKING_ID) as UUID, requireArguments().getSerializable(ARG_STOP) as Stop)
        }
    })

    /**
     * Scoped to the activity, so this dialog shares the view model's state with other users in the
     * same activity.
     */
    val stopViewModel: Lazy<StopActionViewModel> = activityViewModels()

    override fun getTitleText(): String = getString(
        if (direction.value == Direction.MOVE_UP) R.string.stopActionsDialog_item_moveUp
        else R.string.stopActionsDialog_item_moveDown
    )

    /**
     * The message is the stop's formatted address, taken from the JobStopTask built on first
     * access.
     */
    override fun getMessage(): CharSequence = jobViewModel.value.stop.address.format()

    override fun getPositiveButtonText(): String = getString(R.string.common_yes)

    override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? = ConfirmAction(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopViewModel.value.state.observe(viewLifecycleOwner) { state ->
            if (state is ScreenState.Success<*>) closeAllDialogs()
        }
    }

    companion object {
        const val ARG_BOOKING_ID = "ARG_BOOKING_ID"
        const val ARG_STOP = "ARG_STOP"
        /**
         * The direction is stored under the key ARG_MODE; newInstance and the lazy direction both
         * go through this constant, so they stay in step.
         */
        const val ARG_DIRECTION = "ARG_MODE"

        fun newInstance(bookingId: UUID, stop: Stop, direction: Direction) = StopMoveConfirmationFragment().apply {
            arguments = bundleOf(ARG_BOOKING_ID to bookingId, ARG_STOP to stop, ARG_DIRECTION to direction)
        }
    }
}
