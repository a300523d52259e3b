/*
 * A predicate whose test depends on kind. Kind 0 matches cleared weak references, and any other
 * kind matches valid text field states.
 */
package app.repository

import com.stripe.android.uicore.elements.TextFieldState as FieldState
import java.lang.ref.WeakReference

class ReferenceFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return when (kind) {
            0 -> (p1 as WeakReference<*>).get() == null
            else -> (p1 as FieldState).isValid()
        }
    }
}
