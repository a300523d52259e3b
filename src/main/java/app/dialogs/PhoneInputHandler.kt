package app.dialogs

import android.widget.TextView

/**
 * IME action of the passenger dialog's phone field: saves as the positive button does.
 */
class PhoneInputHandler(private val dialog: EditPassengerDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        PassengerSaveHandler(dialog).invoke(dialog)
    }
}
