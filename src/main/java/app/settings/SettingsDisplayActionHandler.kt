/*
 * One callback class serves three roles chosen by kind. Kind 0 forwards a toolbar back click to
 * the activity's back dispatcher. Kind 1 builds an object from the payment screen's service
 * locator using the current view-model flag. Any other kind applies a numeric State as a
 * graphics-layer scale.
 */
package app.settings

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import app.params.ScreenParams
import app.payment2.PaymentScreen
import androidx.compose.ui.graphics.GraphicsLayerScope
import logging.LogMasker
import androidx.compose.runtime.State

// Shared callback; kind selects which behaviour this instance runs
class SettingsDisplayActionHandler(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val fragment = captured as SettingsDisplayFragment
            val value = value as View
            LogMasker.logW("Toolbar back button clicked")
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        1 -> {
            val screen = captured as PaymentScreen
            val value = value as CreationExtras
            // The flag is read from the state's value at the moment this runs, and the
            // CreationExtras argument is not used.
            val flag = screen.viewModel().state.value.flag
            screen.serviceLocator().create(ScreenParams(63, flag))
        }
        else -> {
            val state = captured as State<*>
            val value = value as GraphicsLayerScope
            // The same state value, as a Float, is passed to both scaleX and scaleY.
            value.scaleX = (state.value as Number).toFloat()
            value.scaleY = (state.value as Number).toFloat()
            Unit
        }
    }
}
