package app.common

import android.widget.EditText
import android.widget.TextView

/**
 * Sets the field's IME action and what it does: [onAction] runs for that action and, when it
 * returns true, consumes it and hands the field to [onBackPressed].
 */
fun EditText.configure(
    imeAction: Int,
    onAction: () -> Boolean = { true },
    onBackPressed: ((TextView) -> Unit)? = null,
) {
    imeOptions = imeAction
    setOnEditorActionListener(EditorActionHandler(imeAction, onAction, onBackPressed))
}

/**
 * As [configure], for an action that may not decide: a result other than false consumes the action.
 */
fun EditText.setupEditText(imeAction: Int, onAction: () -> Any?) =
    configure(imeAction, { onAction() != false })
