/*
 * Dispatches on kind: kind 0 casts the argument to SwitchContinuation and returns its copyState
 * result with FlowStatus.ACTIVE; any other kind turns a Boolean into text.
 */
package app.lambda

import app.flow.FlowStatus

class BooleanStringFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return SwitchContinuation.copyState(
                    p1 as SwitchContinuation,
                    FlowStatus.ACTIVE,
                    null,
                    8189,
                )
            }
            else -> return (p1 as Boolean).toString()
        }
    }
}
