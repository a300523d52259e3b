/*
 * A MessageDialog whose title text and title layout are fixed to the remove variants.
 */
package app.dialog3

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class RemoveConfirmDialog : MessageDialog() {
    final override fun getTitleText(): String = getString(R.string.common_remove)
    final override fun getTitleLayoutId(): Int = R.layout.layout__dialog_title_remove_confirm
}
