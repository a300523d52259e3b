/*
 * Binds the header of a scheduled-job bottom sheet: the date text, the price row and its text, and
 * a service/luggage info view under a ConstraintLayout root. inflate creates
 * layout__scheduled_job_details_bottom_sheet_header detached and passes it to bind. bind confirms
 * nine children by id in a fixed sequence and keeps four of them. Five others (the alert list
 * container, the date image and layout, the price image and the pull view) must exist but are not
 * stored. The first child not found ends binding with a NullPointerException naming its id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.job_details.ServiceLuggageInfoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutScheduledJobDetailsBottomSheetHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final ServiceLuggageInfoView serviceLuggageInfoView;

    /**
     * Stores the five references in the given order without checking them.
     */
    public LayoutScheduledJobDetailsBottomSheetHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView dateTextView,
            @NonNull LinearLayout priceLayout,
            @NonNull AppCompatTextView priceTextView,
            @NonNull ServiceLuggageInfoView serviceLuggageInfoView) {
        this.rootLayout = rootLayout;
        this.dateTextView = dateTextView;
        this.priceLayout = priceLayout;
        this.priceTextView = priceTextView;
        this.serviceLuggageInfoView = serviceLuggageInfoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutScheduledJobDetailsBottomSheetHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the header is returned unattached.
        return bind(inflater.inflate(R.layout.layout__scheduled_job_details_bottom_sheet_header, null, false));
    }

    @NonNull
    public static LayoutScheduledJobDetailsBottomSheetHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.alertListFragmentContainer;
            FrameLayout alertListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertListFragmentContainer == null) {
                break missingId;
            }

            id = R.id.dateImageView;
            AppCompatImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
            if (dateImageView == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            // This cast sits midway through the checks. A root that is not a ConstraintLayout
            // throws ClassCastException here, before priceImageView and the views after it are
            // examined.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.priceImageView;
            AppCompatImageView priceImageView = ViewBindings.findChildViewById(rootView, id);
            if (priceImageView == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.pullImageView;
            // Looked up as plain View, so this check only requires that the id exists; the view's
            // type does not matter.
            View pullImageView = ViewBindings.findChildViewById(rootView, id);
            if (pullImageView == null) {
                break missingId;
            }

            id = R.id.serviceLuggageInfoView;
            ServiceLuggageInfoView serviceLuggageInfoView = ViewBindings.findChildViewById(rootView, id);
            if (serviceLuggageInfoView != null) {
                // Reached only after all nine lookups succeeded and the root cast passed.
                return new LayoutScheduledJobDetailsBottomSheetHeaderBinding(rootLayout, dateTextView, priceLayout, priceTextView, serviceLuggageInfoView);
            }
        }
        // id is whatever the last assignment set, which is the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
