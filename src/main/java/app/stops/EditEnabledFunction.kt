package app.stops

import app.dialogs.PassengerMenuDialog

/**
 * Reads the passenger menu's ARG_EDIT_VISIBLE flag; [kind] is the caller's case number.
 */
class EditEnabledFunction(val dialog: PassengerMenuDialog, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = dialog.requireArguments().getBoolean("ARG_EDIT_VISIBLE")
}
