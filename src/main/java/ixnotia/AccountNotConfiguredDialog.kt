package ixnotia

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog

class AccountNotConfiguredDialog : MessageDialog() {

    override val titleText: String
        get() = getString(R.string.payments_account_not_configured_title)

    override val message: CharSequence
        get() = getString(R.string.payments_account_not_configured_message)

    override val positiveButtonText: String
        get() = getString(R.string.payments_account_not_configured_positive_button)

    override val negativeButtonText: String
        get() = getString(R.string.payments_account_not_configured_negative_button)

    override val negativeAction: (BaseDialogFragment) -> Unit
        get() = { dialog: BaseDialogFragment ->
            dialog.dismiss()
        }
}
