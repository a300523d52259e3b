package app.common

import android.view.View
import android.widget.TextView

/**
 * Shows the given action on the keyboard and runs the dealer when it is pressed.
 */
fun TextView.setImeAction(action: Int, dealer: (View) -> Unit) {
    imeOptions = action
    setOnEditorActionListener { view, actionId, _ ->
        (actionId == action).also { pressed -> if (pressed) dealer(view) }
    }
}
