/*
 * Checks that an inflated settings toolbar contains its back button, icon and title views, then
 * wraps only the root; the three children are verified but not kept, so callers needing them must
 * find them from getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsToolbarBinding implements ViewBinding {
  public final View rootView;

  public ViewSettingsToolbarBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id in the order back button, icon, title;
   * a view of the wrong class makes its cast fail instead.
   */
  public static ViewSettingsToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_backButtonImageView;
      AppCompatImageView toolbarBackButtonImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButtonImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_iconImageView;
      AppCompatImageView toolbarIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_titleTextView;
      AppCompatTextView toolbarTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // All three lookups succeeded, but none of the found views is stored.
      return new ViewSettingsToolbarBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
