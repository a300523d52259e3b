/*
 * Consumes an editor action only when its id matches the configured one and the action lambda
 * returns true, then hands the view to the optional callback.
 */
package app.common

import android.view.KeyEvent
import android.widget.TextView
import util.BooleanUtils

class EditorActionHandler(
    private val actionId: Int,
    private val action: () -> Boolean,
    private val callback: ((TextView) -> Unit)?
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == this.actionId && BooleanUtils.isTrue(action())) {
            // The view is asserted non-null, so a matching action with a null view throws.
            callback?.invoke(v!!)
            return true
        }
        return false
    }
}
