package app.settings

import android.view.View
import events.EventSink
import events.ScreenEvent
import logging.LogMasker
import app.payment.ScreenEventHolder
import androidx.compose.runtime.State
import search.SearchQueryStore
import androidx.compose.ui.unit.IntOffset

// The behaviour is chosen by actionId: 0 = toolbar back, 1 = offset from state, 2 = query text, else = screen event
class RepairSettingsHandler(
    val owner: Any,
    val actionId: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
      return  when (actionId) {
            0 -> {
                it as View
                with(owner as RepairModeFragment) {
                    LogMasker.log("Toolbar back button clicked")
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    Unit
                }
            }
            1 -> {
                // The argument is only type-checked; the result is the state's current value,
                // which must be an IntOffset or the cast throws.
                it as androidx.compose.ui.unit.Density
                (owner as State<*>).value as IntOffset
            }
            2 -> {
                // Every text change becomes a QueryChanged action; a non-String argument throws
                // ClassCastException.
                with((owner as SearchQueryStore)) { onAction(SearchQueryStore.Action.QueryChanged(it as String)) }
                Unit
            }
            else -> {
                val screenEvent = it as ScreenEventHolder
                with(owner as EventSink) { send(ScreenEvent.Payment(screenEvent)) }
                Unit
            }
        }
    }
}
