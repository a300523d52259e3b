/*
 * A click listener that saves the passenger dialog through PassengerSaveHandler.
 */
package app.dialogs

import android.view.View

class ViewClickHandler(
    private val dialog: EditPassengerDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        PassengerSaveHandler(dialog).invoke(dialog)
    }
}
