/*
 * Wraps the LinearLayout root of the layout__item_hamburger_menu layout. inflate creates the tree
 * without a parent, and bind checks in a fixed order that the button layout, count text, divider
 * and image are present. Only the root is stored; the four children are looked up solely to
 * confirm they exist.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemHamburgerMenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutItemHamburgerMenuBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemHamburgerMenuBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied here; they take effect
    // only when the view is added to a parent.
    return bind(inflater.inflate(R.layout.layout__item_hamburger_menu, null, false));
  }

  public static LayoutItemHamburgerMenuBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to the view just searched. For example, a
    // missing itemMapMenuLayout_dividerView after the first two children were found makes the
    // message name that divider id.
    missingId: {
      id = R.id.itemMapMenuLayout_buttonLayout;
      RelativeLayout itemMapMenuLayoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMapMenuLayoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.itemMapMenuLayout_countTextView;
      AppCompatTextView itemMapMenuLayoutCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapMenuLayoutCountTextView == null) {
        break missingId;
      }

      id = R.id.itemMapMenuLayout_dividerView;
      // The divider is looked up as a plain View, so a view of any type carrying this id satisfies
      // the check.
      View itemMapMenuLayoutDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapMenuLayoutDividerView == null) {
        break missingId;
      }

      id = R.id.itemMapMenuLayout_imageView;
      AppCompatImageView itemMapMenuLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapMenuLayoutImageView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutItemHamburgerMenuBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
