/*
 * Binds a permissions screen whose ScrollView root holds one LinearLayout of permission items, and
 * keeps both. inflate creates the layout with no parent, then bind validates it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutPermissionsBinding implements ViewBinding {
  public final ScrollView rootView;

  public final LinearLayout permissionItemsLayout;

  public LayoutPermissionsBinding(ScrollView rootView,
      LinearLayout permissionItemsLayout) {
    this.rootView = rootView;
    this.permissionItemsLayout = permissionItemsLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutPermissionsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__permissions, null, false));
  }

  public static LayoutPermissionsBinding bind(View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before
    // permissionItemsLayout is checked.
    ScrollView scrollRoot = (ScrollView) rootView;
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.permissionItemsLayout;
      // Searched among the scroll view's descendants; if it is missing, the throw below names this
      // ID.
      LinearLayout permissionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionItemsLayout == null) {
        break missingId;
      }

      return new LayoutPermissionsBinding(scrollRoot, permissionItemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
