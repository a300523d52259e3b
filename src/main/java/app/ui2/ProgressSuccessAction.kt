package app.ui2

import androidx.fragment.app.Fragment
import app.common.showMessage
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * Runs once the progress cover has gone after a successful scheduled-job request (kind 1, the
 * only one used): the server's message, when the success carries one, is shown and the job's
 * details screen closes.
 */
class ProgressSuccessAction(
    private val kind: Int,
    private val state: ScreenState.Success<*>,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        (state.data as? String)?.let(fragment::showMessage)
        fragment.parentFragmentManager.popBackStack()
    }
}
