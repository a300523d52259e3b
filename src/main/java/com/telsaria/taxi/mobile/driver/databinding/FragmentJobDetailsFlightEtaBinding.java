/*
 * Binds the fragment__job_details_flight_eta layout. inflate creates the tree detached and hands
 * the root to bind. bind checks five children in order: the ETA date text, the flight number text,
 * planeIcon, the progress bar and the update button. It keeps the root and four of them in final
 * fields. Any missing child stops bind with a NullPointerException that names it. The root must be
 * a ConstraintLayout.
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

import com.telsaria.taxi.mobile.driver.ui.views.IndeterminateProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentJobDetailsFlightEtaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView etaDateTextView;

  @NonNull
  public final AppCompatTextView flightNumberTextView;

  @NonNull
  public final IndeterminateProgressBar progressBar;

  @NonNull
  public final AppCompatImageView updateButton;

  /**
   * Assigns references without validation; bind is the path that makes sure they exist and match
   * their types.
   */
  public FragmentJobDetailsFlightEtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etaDateTextView, @NonNull AppCompatTextView flightNumberTextView,
      @NonNull IndeterminateProgressBar progressBar, @NonNull AppCompatImageView updateButton) {
    this.rootView = rootView;
    this.etaDateTextView = etaDateTextView;
    this.flightNumberTextView = flightNumberTextView;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobDetailsFlightEtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and its layout parameters are not resolved
    // until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.fragment__job_details_flight_eta, null, false));
  }

  @NonNull
  public static FragmentJobDetailsFlightEtaBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the shared error path after the block report the
    // right view.
    missingId: {
      id = R.id.etaDateTextView;
      AppCompatTextView etaDateTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (etaDateTextView == null) {
        break missingId;
      }

      id = R.id.flightNumberTextView;
      AppCompatTextView flightNumberTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (flightNumberTextView == null) {
        break missingId;
      }

      // planeIcon is required too: without it bind throws before checking the progress bar or the
      // update button.
      id = R.id.planeIcon;
      AppCompatImageView planeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (planeIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not an IndeterminateProgressBar throws ClassCastException,
      // not the missing-view error.
      IndeterminateProgressBar progressBar = (IndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatImageView updateButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new FragmentJobDetailsFlightEtaBinding((ConstraintLayout) rootView, etaDateTextView,
          flightNumberTextView, progressBar, updateButton);
    }
    // Example: with everything present except updateButton, four lookups succeed and the message
    // names R.id.updateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
