/*
 * Dispatches on kind among four callbacks, casting target and the argument per branch. Kind 2
 * derives a new state whose URL resumes polling after a deep link, and kind 1 shows or hides
 * progress by screen state. Kind 0 moves focus forward, and any other kind combines an address
 * controller's fields with a card element's fields into one state flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.net.Uri
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as FocusController
import app.common.hideProgress
import app.common.navigateTo
import app.elements.CardNumberElement
import app.lambdas.ClickLambda
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.utils.combineAsStateFlow
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment
import com.stripe.android.financialconnections.f_2
import com.stripe.android.financialconnections.g_2

class StateActionHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                val uri = target as Uri
                val state = p1 as f_2
                // state.c must be non-null here, otherwise this throws NullPointerException.
                val manifest = state.c!!
                // Appends startPolling=true and the deep link fragment to manifest.hostedAuthUrl; a null
                // fragment becomes the text "null".
                val url = "${manifest.hostedAuthUrl}&startPolling=true&${uri.fragment}"
                // For example, a hostedAuthUrl ending in ?id=1 with fragment code=7 ends as
                // ?id=1&startPolling=true&code=7 before g_2.b_2 wraps it.
                f_2.a(state, false, null, f_2.a_2.INTERMEDIATE_DEEPLINK, g_2.b_2(url), 5)
            }

            1 -> {
                val fragment = target as VoiceControlFragment
                // Loading navigates, and any other state, including null, hides the progress.
                if (p1 is ScreenState.Loading) {
                    fragment.navigateTo()
                } else {
                    fragment.hideProgress(null)
                }
                Unit
            }

            0 -> {
                (target as FocusController).moveFocus(FocusDirection.Next)
                Unit
            }
            else -> {
                val element = target as CardNumberElement
                val controller = p1 as AddressController
                combineAsStateFlow(controller.fieldsFlowable, element.fieldsFlow, ClickLambda(1))
            }
        }
    }
}
