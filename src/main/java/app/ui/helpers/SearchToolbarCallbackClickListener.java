/*
 * Click handler that runs the held toolbar's search-closed callback, if one is set, without
 * changing search mode itself.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchToolbarCallbackClickListener extends DebouncedClickListener {
    public final SearchToolbarView toolbar;

    public SearchToolbarCallbackClickListener(SearchToolbarView toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Read at click time, so a callback set or cleared after construction takes effect; a null
        // callback makes the click do nothing.
        Function0<Unit> searchClosed = this.toolbar.getOnSearchClosed();
        if (searchClosed != null) {
            searchClosed.invoke();
        }
    }
}
