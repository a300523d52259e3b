/*
 * Confirmation dialog for resetting settings: shows the reset confirmation message and passes the
 * positive click to SettingsClickHandler.
 */
package app.navigation

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.settings.SettingsClickHandler

class ResetSettingsDialog : MessageDialog() {

    override fun getMessage(): CharSequence? {
        return getString(R.string.systemSettingsFragment_resetSettings_confirmation)
    }

    /**
     * The positive button runs SettingsClickHandler with selector 1.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = SettingsClickHandler(this, 1)
}
