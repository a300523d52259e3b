package app.dialog

import app.core.AppPrefs
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Tells the driver that the time allowed to finish the job has run out. When the driver may call
 * the controller (ARG_CALL_TO_CONTROLLER_IS_AVAILABLE), the positive button dials the controller
 * and closes the dialog; otherwise it only closes it.
 */
class TimeLimitExceededDialog : MessageDialog() {

    @Suppress("UNCHECKED_CAST")
    private val isCallToControllerAvailable: Boolean by lazy(AvailabilitySupplier(this, 0) as () -> Boolean)

    override fun getTitleText(): String = getString(R.string.timeLimitExceededDialog_title)

    override fun getMessage(): CharSequence = getString(R.string.timeLimitExceededDialog_msg)

    override fun getPositiveButtonText(): String =
        if (isCallToControllerAvailable) getString(R.string.mainMenuFragment_callController) else super.getPositiveButtonText()

    @Suppress("UNCHECKED_CAST")
    override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? =
        if (isCallToControllerAvailable) {
            DialAction(AppPrefs.AccountSettings.controllerNumber.orEmpty(), this) as (BaseDialogFragment) -> Unit
        } else {
            super.getPositiveAction()
        }
}
