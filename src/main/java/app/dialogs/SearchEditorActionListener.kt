/*
 * On an editor action, starts an address search on the owner's view model with the edit text's
 * current text, skipping it when the text is null or empty.
 */
package app.dialogs

import android.view.View
import com.telsaria.taxi.mobile.driver.ui.views.CustomEditText
import logging.LogMasker

class SearchEditorActionListener(private val editText: CustomEditText, private val owner: SearchAddressFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        LogMasker.logMasked("onEditorAction")
        editText.text?.run {
            if (isNotEmpty()) {
                owner.searchViewModel.searchAddressByString(this)
            }
        }
    }
}
