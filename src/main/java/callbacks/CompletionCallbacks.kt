package callbacks

import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel

/**
 * Completion handler of the main screen's jobs; kind 1: the voice control state job ended, so
 * voice control no longer counts as on.
 */
class CompletionCallbacks(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (target as MainActivityViewModel).loadingState.value = false
        }
    }
}
