/*
 * Click handler that empties the search field of the held toolbar search binding on each click,
 * leaving the other views of the binding untouched.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding;

public final class ClearSearchTextClickListener extends DebouncedClickListener {
    public final ViewToolbarSearchBinding binding;

    public ClearSearchTextClickListener(ViewToolbarSearchBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.binding.searchEditText.setText("");
    }
}
