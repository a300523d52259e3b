/*
 * Handles an action whose argument is ignored, choosing the behaviour by kind. Kind 0 treats the
 * fragment as a SettingsConnectionsFragment, logs a toolbar back click and forwards it to the
 * activity's back dispatcher. Any other kind treats the fragment as a TimeRangeDialogFragment: it
 * logs the picked time, dismisses the dialog and returns the time to the caller as a fragment
 * result.
 */
package app.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.list.BaseLayoutFragment
import app.jobdetails.TimeRangeDialogFragment
import logging.Logger

class DialogActionHandler(private val fragment: BaseLayoutFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val settingsFragment = fragment as SettingsConnectionsFragment
                Logger.logAction("Toolbar back button clicked")
                settingsFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val dialog = fragment as TimeRangeDialogFragment
                val timeValues = dialog.combinedValues
                // The picker's current value is used as an index into combinedValues.
                Logger.logEvent("Time selected: " + timeValues[dialog.binding.numberPicker.value])
                dialog.dismiss()
                val args = dialog.arguments
                // A result is posted only when the caller supplied REQUEST_KEY; otherwise the
                // dialog just closes.
                if (args != null && args.containsKey("REQUEST_KEY")) {
                    val requestKey = args.getString("REQUEST_KEY")!!
                    dialog.setFragmentResult(
                        requestKey,
                        bundleOf(
                            "REQUEST_RESULT" to -1,
                            "ARG_TIME_VALUE" to timeValues[dialog.binding.numberPicker.value]
                        )
                    )
                }
            }
        }
    }
}
