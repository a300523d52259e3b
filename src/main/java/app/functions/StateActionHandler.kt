package app.functions

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as FocusController
import app.common.hideProgress
import app.common.navigateTo
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment

/**
 * Kind 1 is the voice control screen's progress, any other kind moves the focus on. (Kind 2, the
 * financial connections sheet's deep link, and the card billing address's field values were copies
 * of Stripe SDK internals, which Kotlin cannot reach.)
 */
class StateActionHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val fragment = target as VoiceControlFragment
                // Only Loading shows progress; every other state, including null, hides it.
                if (p1 is ScreenState.Loading) {
                    fragment.navigateTo()
                } else {
                    fragment.hideProgress(null)
                }
                Unit
            }

            else -> {
                (target as FocusController).moveFocus(FocusDirection.Next)
                Unit
            }
        }
    }
}
