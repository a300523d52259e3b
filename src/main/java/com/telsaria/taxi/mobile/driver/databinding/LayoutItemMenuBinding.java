/*
 * Wraps the ConstraintLayout root of the layout__item_menu layout after bind confirms that an
 * image view and a text view are present. inflate builds the tree with no parent and calls bind.
 * Neither child is stored, so the binding exposes only the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutItemMenuBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemMenuBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are applied only once a parent adds
    // the view.
    return bind(inflater.inflate(R.layout.layout__item_menu, null, false));
  }

  public static LayoutItemMenuBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // If mainMenuItemImageView is missing, the text lookup never runs and the message names the
    // image id. If only the text view is missing, id is mainMenuItemTextView when the break
    // happens.
    missingId: {
      id = R.id.mainMenuItemImageView;
      AppCompatImageView mainMenuItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemImageView == null) {
        break missingId;
      }

      id = R.id.mainMenuItemTextView;
      AppCompatTextView mainMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemMenuBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
