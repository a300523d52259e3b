/*
 * Runs an action chosen by kind: kind 0 sends a back press for a job history fragment, and kind 1
 * returns a fragment's request key argument.
 */
package app.bookingdetails

import androidx.fragment.app.Fragment as RequestKeyFragment
import logging.LogMasker

// The kind selects which of the bundled actions is run
internal class ToolbarActionHandler(
        private val receiver: Any?,
        private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = receiver as JobHistoryFragment
                LogMasker.logWarning("On toolbar left action button click")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // The !! throws NullPointerException when the fragment has no such argument; this is
            // the only kind that returns something other than Unit.
            1 -> (receiver as RequestKeyFragment).requireArguments().getString("ARG_REQUEST_KEY")!!
            else -> {
                (receiver as xt.f_2).s.l(rr.x0_2.o_2.USBankAccount.c)
                Unit
            }
        }
    }
}
