/*
 * Adds an EditText extension that installs an EditorActionHandler, whose default action returns
 * true so the callback runs on every matching editor action.
 */
package app.common

import android.widget.EditText
import android.widget.TextView

object EditTextUtils {
    fun EditText.setOnEditorAction(
        actionId: Int,
        action: () -> Boolean = { true },
        callback: ((TextView) -> Unit)? = null
    ) {
        setOnEditorActionListener(EditorActionHandler(actionId, action, callback))
    }
}
