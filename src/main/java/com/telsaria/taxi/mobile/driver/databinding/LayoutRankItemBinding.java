/*
 * Binds a ranking list row that shows a face image, a name and a driver count inside a
 * ConstraintLayout root. inflate builds layout__rank_item detached and passes it to bind. bind
 * resolves the three children in the order count, face, name, and then constructs the binding. Any
 * missing child produces a NullPointerException with that child's resource name.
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

public final class LayoutRankItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView driversCountTextView;

    @NonNull
    public final AppCompatImageView faceImageView;

    @NonNull
    public final AppCompatTextView nameTextView;

    /**
     * The constructor takes the image first and the root last, which differs from the field order;
     * callers must pass arguments in this parameter order.
     */
    public LayoutRankItemBinding(@NonNull AppCompatImageView faceImageView,
            @NonNull AppCompatTextView driversCountTextView, @NonNull AppCompatTextView nameTextView,
            @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.driversCountTextView = driversCountTextView;
        this.faceImageView = faceImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any view hierarchy.
        return bind(inflater.inflate(R.layout.layout__rank_item, null, false));
    }

    @NonNull
    public static LayoutRankItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.driversCountTextView;
            AppCompatTextView driversCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (driversCountTextView != null) {
                id = R.id.faceImageView;
                AppCompatImageView faceImageView = ViewBindings.findChildViewById(rootView, id);
                if (faceImageView != null) {
                    id = R.id.nameTextView;
                    AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
                    if (nameTextView != null) {
                        // Arguments follow the constructor's parameter order, not the field order.
                        return new LayoutRankItemBinding(faceImageView, driversCountTextView, nameTextView, (ConstraintLayout) rootView);
                    }
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
