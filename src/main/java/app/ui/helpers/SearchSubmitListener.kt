/*
 * Handles the keyboard's search action. A query that is not blank goes to the toolbar's
 * onQueryChanged callback, setWindowFocus is called with 8 on the field, and the action is
 * consumed. Other actions return false so default handling continues.
 */
package app.ui.helpers

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common.setWindowFocus
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding
import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView

class SearchSubmitListener(private val binding: ViewToolbarSearchBinding, private val toolbar: SearchToolbarView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = binding.searchEditText.text
            // The trimmed length keeps whitespace-only queries from being sent, and null text
            // counts as 0.
            val length = query?.let { TextUtils.getTrimmedLength(it) } ?: 0
            if (length > 0) {
                toolbar.onQueryChanged?.invoke(query)
            }
            binding.searchEditText.setWindowFocus(8)
            return true
        }
        return false
    }
}
