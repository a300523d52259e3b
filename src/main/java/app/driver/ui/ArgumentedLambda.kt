package app.driver.ui

import androidx.compose.runtime.MutableState
import app.dialogs.StopMoveConfirmationFragment as StopActionDialogFragment
import app.job.edit.JobStopTask
import app.belvino.BelvinoConfirmationFragment
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.belvino.vm.BelvinoConfirmationViewModel
import java.util.UUID

// Shared body for several small callbacks; [kind] selects which one runs on [target].
class ArgumentedLambda(
    val target: Any,
    val kind: Int
) : () -> Any {
    /**
     * kind 0 clears the flag and yields Unit, kind 1 builds the belvino view model, and any
     * other value builds a JobStopTask.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            1 -> {
                val fragment = target as BelvinoConfirmationFragment
                // requireArguments throws when no arguments are set, and the cast throws if the
                // booking id is absent.
                val bookingId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                BelvinoConfirmationViewModel(bookingId)
            }
            else -> {
                val fragment = target as StopActionDialogFragment
                val bookingId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                val stop = fragment.requireArguments().getSerializable("ARG_STOP") as Stop
                JobStopTask(bookingId, stop)
            }
        }
    }
}
