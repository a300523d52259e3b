/*
 * Binds a compact rank-service entry consisting of an image and a title inside a ConstraintLayout
 * root. inflate creates layout__short_rank_service detached and passes it to bind. bind finds the
 * image and then the title, returning a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutShortRankServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    public LayoutShortRankServiceBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutShortRankServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the returned root is detached.
        return bind(inflater.inflate(R.layout.layout__short_rank_service, null, false));
    }

    @NonNull
    public static LayoutShortRankServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Reached only when both lookups succeeded; the root must be a
                    // ConstraintLayout or the cast throws.
                    return new LayoutShortRankServiceBinding((ConstraintLayout) rootView, image, title);
                }
                break missingId;
            }
            break missingId;
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
