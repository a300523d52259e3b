package app.flags

import app.dialogs.PassengerMenuDialog

/**
 * Reads the passenger menu's ARG_TAKE_SIGNATURE_VISIBLE flag; [kind] is the caller's case number.
 */
class UnusedFlagFunction(val dialog: PassengerMenuDialog, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = dialog.requireArguments().getBoolean("ARG_TAKE_SIGNATURE_VISIBLE")
}
