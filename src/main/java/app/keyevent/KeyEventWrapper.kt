/*
 * Wraps a KeyEvent so that equality and hash codes delegate to the event, and prints it in a
 * labelled form.
 */
package app.keyevent

import android.view.KeyEvent

class KeyEventWrapper(
    val event: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        return (other is KeyEventWrapper) && event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=${event})"
    }
}
