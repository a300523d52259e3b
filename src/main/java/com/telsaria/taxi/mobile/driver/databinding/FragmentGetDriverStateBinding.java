/*
 * Binds the fragment__get_driver_state layout, whose toolbar and error views are login-specific
 * custom views. inflate produces a detached tree and bind checks four ids in order: errorView,
 * progressLayout, retryButton and toolbarView. A missing id stops the lookups and throws a
 * NullPointerException carrying its resource name. On success, the root and three of the views are
 * held in public final fields.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.login.views.LoginErrorMessageView;
import com.telsaria.taxi.mobile.driver.ui.login.views.LoginToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentGetDriverStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginErrorMessageView errorView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LoginToolbarView toolbarView;

  /**
   * Stores the references unchecked; bind is what guarantees each one is non-null and correctly
   * typed.
   */
  public FragmentGetDriverStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginErrorMessageView errorView, @NonNull AppCompatButton retryButton,
      @NonNull LoginToolbarView toolbarView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.retryButton = retryButton;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetDriverStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returned root is not attached to any parent, so the caller must add it to a container.
    return bind(inflater.inflate(R.layout.fragment__get_driver_state, null, false));
  }

  @NonNull
  public static FragmentGetDriverStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      LoginErrorMessageView errorView = (LoginErrorMessageView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // progressLayout must exist and be a ProgressLayout; otherwise bind throws, even though no
      // field of the binding refers to it.
      id = R.id.progressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Unlike the driver-news layout, retryButton here is an AppCompatButton, so the two bindings
      // are not interchangeable.
      AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LoginToolbarView toolbarView = (LoginToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new FragmentGetDriverStateBinding((ConstraintLayout) rootView, errorView, retryButton,
          toolbarView);
    }
    // Example: if only toolbarView is missing, the first three lookups pass and the message names
    // R.id.toolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
