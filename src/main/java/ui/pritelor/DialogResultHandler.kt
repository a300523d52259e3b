/*
 * Handles positive results. For the area-event dialog it changes the event's status through the
 * shared action view model and closes. Otherwise it copies a success state's data into a Compose
 * mutable state.
 */
package ui.pritelor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.LogMasker
import androidx.compose.runtime.MutableState as MutableValue
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState.Success as UiState

// One callback class shared by several actions; kind selects which one runs.
class DialogResultHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val owner = target as PriteLorEventDialog
                LogMasker.logWarning("Relate to area dialog positive button click")
                val actionViewModel = owner.dialogViewModel
                actionViewModel.changeStatus(owner.eventViewModel.event)
                owner.dismissDialog()
            }

            else -> {
                // This branch needs a MutableState target and a ScreenState.Success value, or the
                // cast throws.
                val holder = target as MutableValue<Any?>
                val uiState = p1 as UiState<*>
                holder.value = uiState.data
            }
        }
    }
}
