package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.views.AllocationInfoView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binding for fragment__accept_job_simple: the back and decline buttons, the progress bar, the
 * scrim over the map, the allocation info, the pickup address and the map container. All are required.
 */
public final class FragmentAcceptJobSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView backButton;

  @NonNull
  public final ButtonView declineButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AllocationInfoView allocationInfoView;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final FragmentContainerView mapContainer;

  public FragmentAcceptJobSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView backButton, @NonNull ButtonView declineButton,
      @NonNull ProgressBar progressBar, @NonNull View gradientView,
      @NonNull AllocationInfoView allocationInfoView, @NonNull AppCompatTextView addressTextView,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.declineButton = declineButton;
    this.progressBar = progressBar;
    this.gradientView = gradientView;
    this.allocationInfoView = allocationInfoView;
    this.addressTextView = addressTextView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptJobSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment__accept_job_simple, null, false));
  }

  @NonNull
  public static FragmentAcceptJobSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required view in a fixed order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      ButtonView backButton = ViewBindings.findChildViewById(rootView, R.ResourceIds.backButton);
      if (backButton == null) {
        id = R.ResourceIds.backButton;
        break missingId;
      }
      ButtonView declineButton = ViewBindings.findChildViewById(rootView, R.ResourceIds.declineButton);
      if (declineButton == null) {
        id = R.ResourceIds.declineButton;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.ResourceIds.progressBar);
      if (progressBar == null) {
        id = R.ResourceIds.progressBar;
        break missingId;
      }
      View gradientView = ViewBindings.findChildViewById(rootView, R.ResourceIds.gradientView);
      if (gradientView == null) {
        id = R.ResourceIds.gradientView;
        break missingId;
      }
      AllocationInfoView allocationInfoView = ViewBindings.findChildViewById(rootView, R.ResourceIds.allocationInfoView);
      if (allocationInfoView == null) {
        id = R.ResourceIds.allocationInfoView;
        break missingId;
      }
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, R.ResourceIds.addressTextView);
      if (addressTextView == null) {
        id = R.ResourceIds.addressTextView;
        break missingId;
      }
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, R.ResourceIds.mapContainer);
      if (mapContainer == null) {
        id = R.ResourceIds.mapContainer;
        break missingId;
      }
      return new FragmentAcceptJobSimpleBinding((ConstraintLayout) rootView, backButton,
          declineButton, progressBar, gradientView, allocationInfoView, addressTextView,
          mapContainer);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
