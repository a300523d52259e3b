/*
 * Wraps a list item that shows a job's number, status, date and pick-up text, each next to an
 * image. inflate creates the layout__switch_job_item layout with no parent and passes its root to
 * bind. bind verifies six children by id before building the binding. The binding keeps only the
 * four text views and the root, cast to ConstraintLayout; the two image views are required to
 * exist but are not stored.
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

public final class LayoutQuaviRixItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView jobDateTextView;

    @NonNull
    public final AppCompatTextView jobPickUpTextView;

    @NonNull
    public final AppCompatTextView numberTextView;

    @NonNull
    public final AppCompatTextView statusTextView;

    /**
     * Parameter order matches field order: root first, then the date, pick-up, number and status
     * text views.
     */
    public LayoutQuaviRixItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView jobDateTextView, @NonNull AppCompatTextView jobPickUpTextView,
            @NonNull AppCompatTextView numberTextView, @NonNull AppCompatTextView statusTextView) {
        this.rootLayout = rootLayout;
        this.jobDateTextView = jobDateTextView;
        this.jobPickUpTextView = jobPickUpTextView;
        this.numberTextView = numberTextView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutQuaviRixItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root detached, so the caller
        // must add it to a container itself.
        return bind(inflater.inflate(R.layout.layout__switch_job_item, null, false));
    }

    @NonNull
    public static LayoutQuaviRixItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.jobDateImageView;
            AppCompatImageView jobDateImageView = ViewBindings.findChildViewById(rootView, id);
            if (jobDateImageView == null) {
                break missingId;
            }

            id = R.id.jobDateTextView;
            AppCompatTextView jobDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobDateTextView == null) {
                break missingId;
            }

            id = R.id.jobPickUpImageView;
            AppCompatImageView jobPickUpImageView = ViewBindings.findChildViewById(rootView, id);
            if (jobPickUpImageView == null) {
                break missingId;
            }

            id = R.id.jobPickUpTextView;
            AppCompatTextView jobPickUpTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobPickUpTextView == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView != null) {
                // The cast runs only after all six lookups succeed; a root of another type throws
                // ClassCastException rather than the missing-view error.
                return new LayoutQuaviRixItemBinding((ConstraintLayout) rootView, jobDateTextView, jobPickUpTextView, numberTextView, statusTextView);
            }
        }
        // Falling out of the block happens either by break or when statusTextView is null; in both
        // cases id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
