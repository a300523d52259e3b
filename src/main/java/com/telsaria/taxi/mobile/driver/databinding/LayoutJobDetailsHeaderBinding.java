/*
 * Wraps the job details header: a ConstraintLayout root with two FragmentContainerView slots for
 * alerts and widgets, a view named alertLayoutDivider, a collapse image, a job date text and a
 * service and luggage info view. bind looks up seven ids in order, stores six of them, and
 * requires the job date image without keeping it. It throws a NullPointerException naming the
 * first id it cannot find. inflate hands a parentless tree straight to bind.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.job_details.ServiceLuggageInfoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutJobDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only locates this container and adds no fragment. Hosting one needs a
   * FragmentManager transaction that targets this view's id.
   */
  @NonNull
  public final FragmentContainerView alertLayout;

  /**
   * Typed as plain View, so any view class in the XML satisfies both the lookup and the field.
   */
  @NonNull
  public final View alertLayoutDivider;

  @NonNull
  public final AppCompatImageView collapseImage;

  @NonNull
  public final AppCompatTextView jobDateTextView;

  @NonNull
  public final ServiceLuggageInfoView serviceLuggageInfoView;

  @NonNull
  public final FragmentContainerView widgetLayout;

  public LayoutJobDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView alertLayout, @NonNull View alertLayoutDivider,
      @NonNull AppCompatImageView collapseImage, @NonNull AppCompatTextView jobDateTextView,
      @NonNull ServiceLuggageInfoView serviceLuggageInfoView,
      @NonNull FragmentContainerView widgetLayout) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertLayoutDivider = alertLayoutDivider;
    this.collapseImage = collapseImage;
    this.jobDateTextView = jobDateTextView;
    this.serviceLuggageInfoView = serviceLuggageInfoView;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place the returned root and give it layout
    // parameters that fit its container.
    return bind(inflater.inflate(R.layout.layout__job_details_header, null, false));
  }

  @NonNull
  public static LayoutJobDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves the failing id for the message
    // below; with several views absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.alertLayout;
      FragmentContainerView alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertLayoutDivider;
      View alertLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertLayoutDivider == null) {
        break missingId;
      }

      id = R.id.collapseImage;
      AppCompatImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      // The root is cast after three lookups. A wrongly typed root raises a ClassCastException
      // only if alertLayout, alertLayoutDivider and collapseImage were all found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // jobDateImage is checked for presence only, so removing it from the XML makes bind throw
      // although no field holds it.
      id = R.id.jobDateImage;
      AppCompatImageView jobDateImage = ViewBindings.findChildViewById(rootView, id);
      if (jobDateImage == null) {
        break missingId;
      }

      id = R.id.jobDateTextView;
      AppCompatTextView jobDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDateTextView == null) {
        break missingId;
      }

      id = R.id.serviceLuggageInfoView;
      ServiceLuggageInfoView serviceLuggageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLuggageInfoView == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      FragmentContainerView widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // The already-cast root_ is passed, so the root is cast once and the stored rootView has the
      // ConstraintLayout type.
      return new LayoutJobDetailsHeaderBinding(rootView_, alertLayout, alertLayoutDivider,
          collapseImage, jobDateTextView, serviceLuggageInfoView, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
