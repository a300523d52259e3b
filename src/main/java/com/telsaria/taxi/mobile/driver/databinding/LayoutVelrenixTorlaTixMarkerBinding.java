/*
 * Binds a map marker layout whose only stored view is its LinearLayout root. inflate creates
 * layout__velrenix_heat_zone_marker detached and passes it to bind. bind still requires a
 * markerIconImageView child to exist before it builds the binding, and throws a
 * NullPointerException naming that id when the child is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutVelrenixTorlaTixMarkerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LayoutVelrenixTorlaTixMarkerBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutVelrenixTorlaTixMarkerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the marker view is returned detached.
        return bind(inflater.inflate(R.layout.layout__velrenix_heat_zone_marker, null, false));
    }

    @NonNull
    public static LayoutVelrenixTorlaTixMarkerBinding bind(@NonNull View rootView) {
        // The marker icon is required even though no field keeps it.
        int id;
        // Here the logic is inverted compared with the other bind methods: finding the view breaks
        // out of the block toward success, while a missing view falls through to the throw inside
        // the block.
        missingId: {
            id = R.id.markerIconImageView;
            AppCompatImageView markerIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (markerIconImageView != null) {
                break missingId;
            }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after the icon lookup succeeded; a root that is not a LinearLayout throws
        // ClassCastException.
        return new LayoutVelrenixTorlaTixMarkerBinding((LinearLayout) rootView);
    }
}
