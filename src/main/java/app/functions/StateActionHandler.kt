package app.functions

import android.net.Uri
import app.common.FragmentUtilsKt
import app.elements.CardNumberElement
import app.focus.FocusController
import app.keyboard.hideKeyboard
import app.lambdas.ClickLambda
import app.util2.FlowHelpers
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
                // Throws when state.c is null, so this kind needs the manifest already loaded.
                val manifest = state.c!!
                // Appends startPolling=true and the deep link fragment to manifest.X; a null
                // fragment becomes the text "null".
                val url = "${manifest.X}&startPolling=true&${uri.fragment}"
                f_2.a(state, false, null, f_2.a_2.INTERMEDIATE_DEEPLINK, g_2.b_2(url), 5)
            }

            1 -> {
                val fragment = target as VoiceControlFragment
                // Only Loading shows progress; every other state, including null, hides it.
                if (p1 is ScreenState.Loading) {
                    FragmentUtilsKt.navigateTo(7, fragment, null)
                } else {
                    FragmentUtilsKt.hideLoading(fragment, null)
                }
                Unit
            }

            0 -> {
                hideKeyboard(target as FocusController, 1)
                Unit
            }
            else -> {
                val element = target as CardNumberElement
                val controller = p1 as AddressController
                // The returned flow combines the controller's values with the element's fields.
                FlowHelpers.combineStates(controller.valuesFlow, element.fieldsFlow, ClickLambda(1))
            }
        }
    }
}
