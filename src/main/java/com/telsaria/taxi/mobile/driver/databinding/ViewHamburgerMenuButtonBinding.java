/*
 * Confirms a view holds a floating menu button and its progress view, then wraps it without
 * casting the root. There is no inflate, so the caller passes a view whose children already exist.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.taxi.mobile.driver.ui.main.views.HamburgerMenuButtonProgressView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewHamburgerMenuButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewHamburgerMenuButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHamburgerMenuButtonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.menuButton;
      // If the view under this id is not a FloatingActionButton, the assignment throws
      // ClassCastException instead of the missing-view error.
      FloatingActionButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Checked only after menuButton is found, so when both are absent the error names
      // menuButton.
      id = R.id.menuButtonProgressView;
      HamburgerMenuButtonProgressView menuButtonProgressView =
          ViewBindings.findChildViewById(rootView, id);
      if (menuButtonProgressView == null) {
        break missingId;
      }

      return new ViewHamburgerMenuButtonBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
