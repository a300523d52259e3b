/*
 * Wraps an existing view that must contain a permissionCheckBox image view and a permissionTitle
 * text view. There is no inflate method, so a binding is made only by passing an already built
 * view to bind. The root is kept as a plain View with no cast, so any view type can serve as the
 * root if both children are found beneath it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemPermissionBinding implements ViewBinding {
  public final View rootView;

  public LayoutItemPermissionBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemPermissionBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // A missing permissionCheckBox breaks out before the title lookup, and id names the check box.
    // If only the title is missing, id holds permissionTitle.
    missingId: {
      id = R.id.permissionCheckBox;
      AppCompatImageView permissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permissionCheckBox == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      AppCompatTextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      return new LayoutItemPermissionBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
