/*
 * Forwards the keyboard Done action to sendMileage and ignores the view argument.
 */
package app.dialog.mileage

import android.view.View

internal class SendButtonHandler(
    private val dialog: AddMileageDialog
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        dialog.sendMileage()
    }
}
