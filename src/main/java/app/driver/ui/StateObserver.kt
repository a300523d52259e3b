package app.driver.ui

import app.dialogs.EditPassengerDialog
import app.mainscreen.StateMessages
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker
import settings.ConnectionSettingsFragment

/**
 * For [id] 0 forwards the received event to the fragment's sink; otherwise logs the screen state
 * and dismisses the dialog once the state is [ScreenState.Success].
 */
class StateObserver(
    private val target: Any,
    private val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> {
                // Id 0 expects the form view model's event type; any other argument type throws
                // ClassCastException.
                val event = p0 as USBankAccountFormViewModel.a_2
                val dlg = target as ConnectionSettingsFragment
                dlg.sink.trySend(event)
            }

            else -> {
                val d = target as EditPassengerDialog
                val state = p0 as ScreenState
                LogMasker.plain(StateMessages.formatState("State = ", state))
                // Only Success dismisses the dialog; every other state is just logged.
                when (state) {
                    is ScreenState.Success<*> -> d.dismissDialog()
                    else -> {}
                }
            }
        }
    }

}
