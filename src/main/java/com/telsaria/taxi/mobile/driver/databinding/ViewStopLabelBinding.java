/*
 * Verifies that an inflated stop label contains its letter text view and stop type image, then
 * wraps only the root; neither child is kept, so callers reach them through getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewStopLabelBinding implements ViewBinding {
  public final View rootView;

  public ViewStopLabelBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The letter view is looked up first, so it is the one named if both are missing; a view of
   * another class makes the cast throw ClassCastException instead.
   */
  public static ViewStopLabelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.stopLabelView_letterTextView;
      AppCompatTextView stopLabelViewLetterTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stopLabelViewLetterTextView == null) {
        break missingId;
      }

      id = R.id.stopLabelView_stopTypeImageView;
      AppCompatImageView stopLabelViewStopTypeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopLabelViewStopTypeImageView == null) {
        break missingId;
      }

      return new ViewStopLabelBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
