/*
 * Binds the login container layout, exposing the FrameLayout that hosts child screens and the
 * ProgressLayout under a ConstraintLayout root. bind checks four children in order and fails on
 * the first absent one. Only two of the four become fields; the other two are checked for
 * presence.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ProgressLayout progressLayout;

  public FragmentLoginContainerBinding(ConstraintLayout rootView,
      FrameLayout fragmentContainer, ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressLayout = progressLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoginContainerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_container, null, false));
  }

  /**
   * Order decides which id the error names. The stored containers are checked before the two that
   * are only checked for presence.
   */
  public static FragmentLoginContainerBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The stripe onboarding and web view containers must both be present for bind to succeed,
      // though the binding keeps no reference to either. ixnoTiaContainer holds the first of them.
      id = R.id.stripe_onboarding_container;
      FrameLayout ixnoTiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ixnoTiaContainer == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed. A root of any type other than ConstraintLayout
      // makes the cast throw.
      return new FragmentLoginContainerBinding((ConstraintLayout) rootView, fragmentContainer,
          progressLayout);
    }
    // Here id names the first absent container. For example, a layout lacking only
    // web_view_container yields a message ending in id/web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
