package ui.pritelor

import app.dialog3.BaseDialogFragment

/**
 * Posted to the UI thread once the event's dialog is to go (the view model's loading flag):
 * kind 0, the only one, closes the dialog.
 */
class VisibilityRunnable(private val dialog: BaseDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        dialog.dismissDialog()
    }
}
