package app.dialog.mileage

import android.view.View
import app.ui.list.DebouncedClickListener

/**
 * The dialog's send button: the entered mileage is checked and sent.
 */
internal class PositiveClickHandler(private val owner: AddMileageDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        owner.sendMileage()
    }
}
