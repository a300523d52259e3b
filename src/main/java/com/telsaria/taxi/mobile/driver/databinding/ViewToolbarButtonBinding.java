/*
 * Wraps a toolbar button layout and exposes its counter text and icon image, both found by id
 * under the root passed to bind. bind throws NullPointerException naming the first absent id,
 * counter checked before icon, and otherwise never returns null.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewToolbarButtonBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView toolbarButtonCounterTextView;

  public final AppCompatImageView toolbarButtonImageView;

  public ViewToolbarButtonBinding(View rootView,
      AppCompatTextView toolbarButtonCounterTextView,
      AppCompatImageView toolbarButtonImageView) {
    this.rootView = rootView;
    this.toolbarButtonCounterTextView = toolbarButtonCounterTextView;
    this.toolbarButtonImageView = toolbarButtonImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Both casts assume the layout's classes; a view with the right id but another type throws
   * ClassCastException rather than the missing-view error.
   */
  public static ViewToolbarButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarButtonCounterTextView;
      AppCompatTextView toolbarButtonCounterTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonCounterTextView == null) {
        break missingId;
      }

      id = R.id.toolbarButtonImageView;
      AppCompatImageView toolbarButtonImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonImageView == null) {
        break missingId;
      }

      return new ViewToolbarButtonBinding(rootView, toolbarButtonCounterTextView,
          toolbarButtonImageView);
    }
    // id holds the lookup that came back null, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
