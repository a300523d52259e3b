/*
 * On positive click, logs the click, asks the activity view model to log out, then dismisses the
 * dialog.
 */
package app.main.callbacks

import app.dialog3.BaseDialogFragment
import logging.LogMasker

internal class PositiveClickListener(val fragment: LogoutDialog) : (BaseDialogFragment) -> Unit {
    override fun invoke(dlg: BaseDialogFragment) {
        LogMasker.logMasked("Click positive button", null)
        fragment.activityViewModel.logout(true)
        fragment.dismissDialog()
    }
}
