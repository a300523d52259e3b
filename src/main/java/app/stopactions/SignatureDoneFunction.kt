package app.stopactions

import app.dialogs.PassengerMenuDialog

/**
 * Whether the menu's passenger already has a signature; [kind] is the caller's case number.
 */
class SignatureDoneFunction(val dialog: PassengerMenuDialog, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = dialog.passenger.signature != null
}
