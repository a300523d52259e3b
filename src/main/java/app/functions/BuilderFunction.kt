/*
 * Maps kind to a small lookup. Kind 0 gives an AddressElement's validator and kind 1 gives the
 * graph's exit transition. Kind 2 makes a JsonBuilder lenient, tolerant of unknown keys and
 * encoding defaults. Any other kind iterates an Iterable.
 */
package app.functions

import app.navigation.NavGraphs
import kotlinx.serialization.json.JsonBuilder

class BuilderFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as AddressElement).validator
            1 -> NavGraphs.exitTransition
            2 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.encodeDefaults = true
                Unit
            }
            else -> (p1 as Iterable<*>).iterator()
        }
    }
}
