package app.settings

import android.view.View
import connection.ConnectionSettingsFragment
import logging.LogMasker
import app.payment.ScreenEventHolder
import r0.z3_2
import search.SearchQueryStore
import x2.h_2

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
                // which must be an h_2 or the cast throws.
                it as x2.b_2
                (owner as z3_2<*>).value as h_2
            }
            2 -> {
                // Every text change becomes a QueryChanged action; a non-String argument throws
                // ClassCastException.
                with((owner as SearchQueryStore)) { onAction(SearchQueryStore.Action.QueryChanged(it as String)) }
                Unit
            }
            else -> {
                val screenEvent = it as ScreenEventHolder
                with(owner as ConnectionSettingsFragment) { screenEventDispatcher.dispatch(screenEvent) }
                Unit
            }
        }
    }
}
