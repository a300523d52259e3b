/*
 * Kind 0 only casts its argument to String, so a null or non-String argument throws, and then
 * returns Unit. Other kinds copy the Google Pay view state with its action reset to
 * ActionArgs(null).
 */
package app.functions

import app.viewstate.PaymentMethodGooglePayViewState
import app.viewstate.ViewAction

class ReporterFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Autofill events are not reported
                p1 as String
                Unit
            }
            else -> (p1 as PaymentMethodGooglePayViewState).copy(
                action = ViewAction.ActionArgs(null)
            )
        }
    }
}
