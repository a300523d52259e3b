/*
 * Click handler that takes the held search toolbar out of search mode, calling
 * setSearchMode(false) on each click.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;

public final class SearchToolbarBackClickListener extends DebouncedClickListener {
    public final SearchToolbarView toolbar;

    public SearchToolbarBackClickListener(SearchToolbarView toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.toolbar.setSearchMode(false);
    }
}
