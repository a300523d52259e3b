/*
 * Shows a message dialog telling the user the payments account is not configured, with all four
 * button and text labels read from string resources.
 */
package ixnotia

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog

class AccountNotConfiguredDialog : MessageDialog() {

    override fun getTitleText(): String
        = getString(R.string.payments_account_not_configured_title)

    override fun getMessage(): CharSequence
        = getString(R.string.payments_account_not_configured_message)

    override fun getPositiveButtonText(): String
        = getString(R.string.payments_account_not_configured_positive_button)

    override fun getNegativeButtonText(): String
        = getString(R.string.payments_account_not_configured_negative_button)

    /**
     * The negative button only dismisses the dialog, and no positive action is overridden here.
     */
    override fun getNegativeAction(): (BaseDialogFragment) -> Unit
        = { dialog: BaseDialogFragment ->
            dialog.dismiss()
        }
}
