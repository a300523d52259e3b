/*
 * Asks the user to confirm disconnecting a driver, showing the callsign passed in the arguments,
 * with Yes and No buttons where No dismisses the dialog.
 */
package app.login.dialogs

import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DisconnectConfirmationDialog : MessageDialog() {
    override fun getTitleText(): String =
        getString(R.string.selectVehicleLoginFragment_driverDisconnectConfirmationTitle)
    override fun getMessage(): CharSequence {
        // A missing "ARG_MESSAGE" becomes an empty string, and trim removes leading and trailing
        // whitespace from the formatted text.
        val callsign: String = requireArguments().getString("ARG_MESSAGE").orEmpty()
        return getString(R.string.selectVehicleLoginFragment_driverDisconnectConfirmationMessage, callsign).trim()
    }
    override fun getPositiveButtonText(): String =
        getString(R.string.common_yes)
    override fun getNegativeButtonText(): String =
        getString(R.string.common_no)
    override fun getNegativeAction(): ((BaseDialogFragment) -> Unit)? =
        { dialog -> dialog.dismissDialog() }
}
