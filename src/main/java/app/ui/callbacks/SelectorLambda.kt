/*
 * Kind 0 sets the test tag "CircularProgressIndicator" on a semantics receiver and returns Unit;
 * any other kind returns a list item's details value, or null for a null item.
 */
package app.ui.callbacks

import items.ListItem
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "CircularProgressIndicator"
                Unit
            }
            else -> (p1 as ListItem?)?.details?.value
        }
    }
}
