/*
 * Kind 0 returns an AddressElement's fields, and any other kind reports whether the argument is
 * null.
 */
package app.functions

class NullCheckFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as AddressElement).fields
            else -> p1 == null
        }
    }
}
