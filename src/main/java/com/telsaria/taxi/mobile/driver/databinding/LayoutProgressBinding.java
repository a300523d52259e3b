/*
 * Binds a progress layout's indeterminate bar and its title text view under a root view the caller
 * has already inflated. bind checks the bar first, then the title. It returns a binding only when
 * both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.IndeterminateProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final IndeterminateProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressTitle;

    /**
     * Takes the views in field order and does not validate them.
     */
    public LayoutProgressBinding(@NonNull View rootView, @NonNull IndeterminateProgressBar progressBar,
            @NonNull AppCompatTextView progressTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.progressBar;
            IndeterminateProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.progressTitle;
                AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
                if (progressTitle != null) {
                    return new LayoutProgressBinding(rootView, progressBar, progressTitle);
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id left by the failed step into a readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
