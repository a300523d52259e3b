/*
 * Binds a header row whose only stored view is its LinearLayout root. inflate creates
 * layout__rank_service_item_header detached and passes it to bind. bind checks the root for null
 * and casts it, with no child lookups.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutRankServiceItemHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LayoutRankServiceItemHeaderBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutRankServiceItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root comes back detached.
        return bind(inflater.inflate(R.layout.layout__rank_service_item_header, null, false));
    }

    @NonNull
    public static LayoutRankServiceItemHeaderBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only null guard; its message is
        // just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new LayoutRankServiceItemHeaderBinding((LinearLayout) rootView);
    }
}
