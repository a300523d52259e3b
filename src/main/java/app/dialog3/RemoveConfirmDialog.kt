package app.dialog3

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class RemoveConfirmDialog : MessageDialog() {
    /**
     * A fixed title. Any title passed in Params is ignored.
     */
    final override val titleText: String get() = getString(R.string.common_remove)
    /**
     * A dedicated title layout for the removal confirmation.
     */
    final override val titleLayoutId = R.layout.layout__dialog_title_remove_confirm
}
