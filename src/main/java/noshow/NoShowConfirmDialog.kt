/*
 * The confirm action launches a no-show request for the booking id held by noShowViewModel. An
 * error hides the positive button and its delimiter.
 */
package noshow

import android.view.View
import app.main.callbacks.NoShowDialog
import app.statusflow.noShowRequest

class NoShowConfirmDialog : NoShowDialog() {

    override fun showConfirmMessage() {
        sharedViewModel.run {
            launch { noShowRequest(noShowViewModel.bookingId) }
        }
    }

    override fun showErrorMessage(msg: String) {
        setMessage(msg)
        bottomBinding.buttons.apply {
            delimiterView.visibility = View.GONE
            positiveButtonView.visibility = View.GONE
        }
    }
}
