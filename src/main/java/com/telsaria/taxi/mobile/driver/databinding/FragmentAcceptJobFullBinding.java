package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binding for fragment__accept_job_full: the accept and decline buttons and the container that
 * holds the job details. All three views are required.
 */
public final class FragmentAcceptJobFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView acceptJobButton;

  @NonNull
  public final ButtonView declineButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentAcceptJobFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView acceptJobButton, @NonNull ButtonView declineButton,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.acceptJobButton = acceptJobButton;
    this.declineButton = declineButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptJobFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment__accept_job_full, null, false));
  }

  @NonNull
  public static FragmentAcceptJobFullBinding bind(@NonNull View rootView) {
    // Looks up each required view in a fixed order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      ButtonView acceptJobButton = ViewBindings.findChildViewById(rootView, R.id.acceptJobButton);
      if (acceptJobButton == null) {
        id = R.id.acceptJobButton;
        break missingId;
      }
      ButtonView declineButton = ViewBindings.findChildViewById(rootView, R.id.declineButton);
      if (declineButton == null) {
        id = R.id.declineButton;
        break missingId;
      }
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        id = R.id.fragmentContainer;
        break missingId;
      }
      return new FragmentAcceptJobFullBinding((ConstraintLayout) rootView, acceptJobButton,
          declineButton, fragmentContainer);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
