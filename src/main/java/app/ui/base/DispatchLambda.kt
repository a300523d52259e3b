/*
 * Each kind casts target and the argument to the types its branch expects, so a mismatched kind
 * throws ClassCastException.
 */
package app.ui.base

import app.common.vibrate
import logging.LogMasker
import app.main.AlertButton
import app.statusflow.GoChargingCoroutine
import androidx.compose.runtime.MutableState

// Runs one of several small callbacks, chosen by kind.
class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any other kind formats a map entry as key=value and prints (this Map) where the key or value
     * is target itself, so a map that contains itself does not recurse.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 is the dialog's positive action: it starts the charging coroutine, vibrates, then
        // closes the dialog.
        0 -> {
            LogMasker.log("Click positive button", null)
            with(target as ViewModelFragment) {
                viewModel.launch { GoChargingCoroutine(viewModel).invoke() }
                vibrate()
                dismiss()
            }
            Unit
        }

        // True for a different button, compared by id, that has showNotification set.
        1 -> (p1 as AlertButton).let { aLine -> aLine.id != (target as AlertButton).id && aLine.showNotification }

        // Copies whether the field has focus into the state.
        2 -> {
            (target as MutableState<Any?>).value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            Unit
        }

        else -> (p1 as Map.Entry<*, *>).let { "${if (it.key === target) "(this Map)" else it.key.toString()}=${if (it.value === target) "(this Map)" else it.value.toString()}" }
    }
}
