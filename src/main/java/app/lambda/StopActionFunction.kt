/*
 * Dispatches on kind: kind 0 casts the argument to SwitchContinuation and returns copyState with
 * two null arguments; any other kind returns Stop.sortKeyByType for a StopAction.
 */
package app.lambda

import com.telsaria.taxi.mobile.driver.db.data.Stop

class StopActionFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return SwitchContinuation.copyState(
                    p1 as SwitchContinuation,
                    null,
                    null,
                    8187,
                )
            }
            else -> return Stop.sortKeyByType(p1 as Stop.StopAction)
        }
    }
}
