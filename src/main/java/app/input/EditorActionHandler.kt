package app.input

import app.dialogs.EditPassengerDialog

/**
 * IME action of the passenger dialog's name field; [kind] is the caller's case number. A blank
 * name is shaken and the action consumed, so focus stays; a valid name lets the action move on.
 */
class EditorActionHandler(private val dialog: EditPassengerDialog, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = !dialog.hasValidName()
}
