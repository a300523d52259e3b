/*
 * Runs one of three unrelated actions chosen by kind: reading the booking id from the fragment's
 * arguments, building a view model factory for the login steps screen, or opening the move-down
 * confirmation for a stop. The target must be the fragment type that kind casts to, or the cast
 * throws.
 */
package app.photos

import app.common.ProviderViewModelFactory
import app.core.showDialog
import app.dialogs.StopActionsDialog
import app.dialogs.StopMoveConfirmationFragment
import androidx.fragment.app.Fragment
import app.login.LoginStepsFragment
import java.util.UUID
import logging.LogMasker

class BookingActionSwitch(
    val target: Fragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> (target as JobPhotosFragment).requireArguments()
            .getSerializable("ARG_BOOKING_ID") as UUID
        1 -> ProviderViewModelFactory(ScreenActionSwitch(target as LoginStepsFragment, 2))
        else -> {
            val fragment = target as StopActionsDialog
            LogMasker.debug("Click Move Down", null)
            fragment.showDialog(
                StopMoveConfirmationFragment.newInstance(
                    fragment.bookingId,
                    fragment.getStop(),
                    StopMoveConfirmationFragment.Direction.MOVE_DOWN
                )
            )
            // Returns Unit because the dialog branch produces no value but invoke must return Any.
            Unit
        }
    }
}
