/*
 * A message dialog whose positive button runs DispatchLambda kind 0 against this fragment.
 */
package app.ui.base

import androidx.fragment.app.activityViewModels
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.statusflow.GoChargingActionViewModel

open class ViewModelFragment : MessageDialog() {

    /**
     * Scoped to the host activity, so the activity and its fragments share one instance.
     */
    internal val viewModel by activityViewModels<GoChargingActionViewModel>()

    @Suppress("UNCHECKED_CAST")
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit
        = DispatchLambda(this, 0) as (BaseDialogFragment) -> Unit
}
