package app.ui.callbacks

import items.ListItem
import j2.SemanticsPropertyReceiver
import j2.z_2

internal class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 returns Unit; any other kind returns null for a null item, else its details
        // value.
        return when (kind) {
            0 -> {
                z_2.g(p1 as SemanticsPropertyReceiver, "CircularProgressIndicator")
                Unit
            }
            else -> (p1 as ListItem?)?.details?.value
        }
    }
}
