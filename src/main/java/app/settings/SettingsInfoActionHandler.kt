/*
 * Runs one of three callbacks, chosen by caseIndex, on a target whose type must match that case.
 * Case 0 treats the target as a SettingsInfoFragment and presses back. Case 1 treats it as an
 * animated Dp state and shifts a graphics layer horizontally. Any other index treats it as an
 * action sink and sends a selection event for the argument.
 */
package app.settings

import actions.SettingsActionSink
import app.settings2.SettingItem as SettingsItem
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import logging.LogMasker

class SettingsInfoActionHandler(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A target or argument of the wrong type for the chosen case throws ClassCastException
        // when it is cast.
        when (caseIndex) {
            0 -> {
                val fragment = target as SettingsInfoFragment
                // The cast only checks that the argument is a View. A null argument fails this
                // cast.
                arg as View
                LogMasker.logWarning("Toolbar back button clicked")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val animatedOffset = target as State<Dp>
                val layerScope = arg as GraphicsLayerScope
                with(layerScope) {
                    // toPx() uses the layer scope's density. For example, 8.dp at density 2 gives
                    // a translationX of 16 pixels.
                    translationX = animatedOffset.value.toPx()
                }
            }
            else -> {
                // Any caseIndex other than 0 or 1 lands here.
                val actionSink = target as SettingsActionSink
                val item = arg as SettingsItem
                actionSink.send(SettingsActionSink.Event.Selected(item))
            }
        }
    }
}
