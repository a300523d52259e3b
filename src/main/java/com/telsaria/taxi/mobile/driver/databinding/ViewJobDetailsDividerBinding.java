/*
 * Confirms a view holds an add button and a divider, then wraps it with both kept as fields. bind
 * checks addButton before dividerView and throws naming the first one missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView addButton;

  /**
   * Plain View, so the lookup accepts whatever view carries R.id.dividerView.
   */
  @NonNull
  public final View dividerView;

  public ViewJobDetailsDividerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView addButton, @NonNull View dividerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobDetailsDividerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.addButton;
      // A view under this id that is not an AppCompatImageView throws ClassCastException here
      // instead of the missing-view error.
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The (View) cast changes nothing; no layout type is required of the root.
      return new ViewJobDetailsDividerBinding((View) rootView, addButton, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
