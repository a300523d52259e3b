/*
 * Click handler that puts the held search toolbar into search mode by calling setSearchMode(true)
 * on each click; it changes no text itself.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;

public final class SearchToolbarClearClickListener extends DebouncedClickListener {
    public final SearchToolbarView toolbar;

    public SearchToolbarClearClickListener(SearchToolbarView toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.toolbar.setSearchMode(true);
    }
}
