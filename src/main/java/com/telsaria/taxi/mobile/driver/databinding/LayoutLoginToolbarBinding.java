/*
 * Binds a toolbar view supplied by the caller. It requires back, logo and settings image views but
 * keeps only the settings button with the root. A missing view throws a NullPointerException
 * naming it, checked in the order back, logo, settings.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutLoginToolbarBinding implements ViewBinding {
  public final View rootView;

  /**
   * The only child exposed; it must be an AppCompatImageView, or the assignment in bind throws
   * ClassCastException.
   */
  public final AppCompatImageView settingsButton;

  public LayoutLoginToolbarBinding(View rootView,
      AppCompatImageView settingsButton) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutLoginToolbarBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // backButton and logoImageView below are required for bind to succeed, yet neither is passed
      // to the constructor.
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      AppCompatImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new LayoutLoginToolbarBinding(rootView, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
