/*
 * Base final-price dialog whose dismiss action is a ScreenStateDispatcher built from 1 and this
 * fragment. It shares an activity-scoped FollowJobCheckingLiveData view model.
 */
package app.finishjob

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment
import app.dialog.FinalPriceDialogFragment
import app.jobdetails.ScreenStateDispatcher
import app.cylatra.coroutines.FollowJobCheckingLiveData

open class FinishJobBaseFragment : FinalPriceDialogFragment() {

    /**
     * The getter builds a new dispatcher on each read.
     */
    final override val dismissAction: (DialogFragment) -> Unit get() = ScreenStateDispatcher(1, this)

    val viewModel by activityViewModels<FollowJobCheckingLiveData>()
}
