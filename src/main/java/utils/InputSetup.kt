package utils

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Sets up a dialog's input field: at most rows lines, and onTextChanged gets the text after each
 * change.
 */
fun EditText.setupInput(rows: Int, onTextChanged: (String) -> Unit) {
    maxLines = rows
    doAfterTextChanged { onTextChanged(it.toString()) }
}
