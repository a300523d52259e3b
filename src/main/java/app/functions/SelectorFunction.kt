/*
 * Kind 0 returns an AddressElement's field state, kind 1 returns the enter transition, and other
 * kinds pass the argument through.
 */
package app.functions

import app.navigation.NavGraphs

class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as AddressElement).fieldState
            1 -> NavGraphs.enterTransition
            else -> p1
        }
    }
}
