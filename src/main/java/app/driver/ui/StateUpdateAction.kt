package app.driver.ui

import holder.ResultHolder
import selection.SelectionModel.Option.PaymentSelection

/**
 * Passes the selection to the holder's callback, then sets the holder's flow to its default
 * value when the selection is null and clears it otherwise.
 */
class StateUpdateAction(private val resultHolder: ResultHolder) :
    Function1<PaymentSelection?, Unit> {
    override fun invoke(p0: PaymentSelection?) {
        val callback = resultHolder.callback
        // The callback runs before the flow is reassigned, so it sees the previous flow value.
        callback.invoke(p0)
        val d = resultHolder.holder
        d.flow.value = if (p0 == null) d.default else null
    }
}
