/*
 * A dialog row that is always visible, with its text centred.
 */
package app.ui.list2

import android.view.Gravity

class DialogListItem(text: String, onClick: () -> Unit) : ListItem(onClick, true) {
    val text: CharSequence = text
    val gravity: Int = Gravity.CENTER
}
