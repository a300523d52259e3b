/*
 * On each text change, shows the clear button only for non-empty text, moves the cursor to the
 * end, and forwards the text to the toolbar's onQueryChanged, even when it is empty or blank.
 */
package app.ui.helpers

import android.view.View
import app.common.TextWatcherAdapter
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding
import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView

class SearchTextWatcher(private val binding: ViewToolbarSearchBinding, private val toolbar: SearchToolbarView) : TextWatcherAdapter() {
    override fun onTextChanged(s: CharSequence?,  start: Int,  before: Int,  count: Int) {

        binding.clearSearchButton.visibility = when {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            s == null || s.isEmpty() -> View.INVISIBLE
            else -> View.VISIBLE
        }
        when {
            s!=null && s.isNotEmpty() -> binding.searchEditText.setSelection(s.length)
        }
        toolbar.onQueryChanged?.invoke(s)
    }
}
