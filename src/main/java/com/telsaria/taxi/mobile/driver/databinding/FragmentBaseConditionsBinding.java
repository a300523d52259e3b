/*
 * Binds the base-conditions screen: a FrameLayout root with an allow button, an update-services
 * button, title and message text views, and a ConstraintLayout container. bind looks up ten
 * children in a fixed order but keeps only five of them as fields. The other five must be present
 * for binding to succeed, yet they cannot be reached through the binding. inflate simply feeds the
 * inflated fragment__base_conditions tree into bind.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.login.views.LoginToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentBaseConditionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton allowButton;

  @NonNull
  public final TextView messageTextView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView itself, which is the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final AppCompatButton updateServicesButton;

  public FragmentBaseConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton allowButton, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView titleTextView,
      @NonNull AppCompatButton updateServicesButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.messageTextView = messageTextView;
    this.rootContainer = rootContainer;
    this.titleTextView = titleTextView;
    this.updateServicesButton = updateServicesButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not generated against any
    // container, and attaching the root is left to the caller.
    return bind(inflater.inflate(R.layout.fragment__base_conditions, null, false));
  }

  @NonNull
  public static FragmentBaseConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      AppCompatButton allowButton = ViewBindings.findChildViewById(rootView, R.id.allowButton);
      if (allowButton == null) {
        id = R.id.allowButton;
        break missingId;
      }
      // contentContainer, both Guidelines and contentViewStub are required but have no field, so a
      // layout that lacks any of them fails binding.
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
      if (contentContainer == null) {
        id = R.id.contentContainer;
        break missingId;
      }
      Guideline contentLeftBorder = ViewBindings.findChildViewById(rootView, R.id.contentLeftBorder);
      if (contentLeftBorder == null) {
        id = R.id.contentLeftBorder;
        break missingId;
      }
      Guideline contentRightBorder = ViewBindings.findChildViewById(rootView, R.id.contentRightBorder);
      if (contentRightBorder == null) {
        id = R.id.contentRightBorder;
        break missingId;
      }
      // Once a ViewStub inflates, it removes itself from the tree. bind must therefore run on this
      // layout before the stub is inflated, unless the inflated view carries the same id.
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, R.id.contentViewStub);
      if (contentViewStub == null) {
        id = R.id.contentViewStub;
        break missingId;
      }
      TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
      if (messageTextView == null) {
        id = R.id.messageTextView;
        break missingId;
      }
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, R.id.rootContainer);
      if (rootContainer == null) {
        id = R.id.rootContainer;
        break missingId;
      }
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      // This id uses an underscore, toolbar_layout, and it too is checked without being stored.
      LoginToolbarView toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }
      AppCompatButton updateServicesButton = ViewBindings.findChildViewById(rootView, R.id.updateServicesButton);
      if (updateServicesButton == null) {
        id = R.id.updateServicesButton;
        break missingId;
      }
      // Only five of the ten found views reach the constructor, in the same order as its
      // parameters.
      return new FragmentBaseConditionsBinding((FrameLayout) rootView, allowButton, messageTextView,
          rootContainer, titleTextView, updateServicesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
