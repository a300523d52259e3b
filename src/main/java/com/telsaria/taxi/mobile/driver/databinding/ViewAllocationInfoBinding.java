/*
 * Binds an allocation info view with a destination row and an ETA row, each made of an image, a
 * measure text and a value text. `bind` checks all six children in a fixed order, then keeps the
 * root plus three of the text views for callers to fill. There is no inflate method, so the view
 * must come from an existing hierarchy.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewAllocationInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView destinationMeasureTextView;

  @NonNull
  public final AppCompatTextView destinationValueTextView;

  @NonNull
  public final AppCompatTextView etaValueTextView;

  /**
   * The destination and ETA images and the ETA measure text are not parameters, because `bind`
   * passes only these three text views along with the root.
   */
  public ViewAllocationInfoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView destinationMeasureTextView,
      @NonNull AppCompatTextView destinationValueTextView,
      @NonNull AppCompatTextView etaValueTextView) {
    this.rootView = rootView;
    this.destinationMeasureTextView = destinationMeasureTextView;
    this.destinationValueTextView = destinationValueTextView;
    this.etaValueTextView = etaValueTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllocationInfoBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // Checks run through the destination row first, then the ETA row, and stop at the first gap.
      // For example, a missing destinationImageView is reported even if every ETA child is also
      // absent.
      id = R.id.destinationImageView;
      AppCompatImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationMeasureTextView;
      AppCompatTextView destinationMeasureTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationMeasureTextView == null) {
        break missingId;
      }

      id = R.id.destinationValueTextView;
      AppCompatTextView destinationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationValueTextView == null) {
        break missingId;
      }

      id = R.id.etaImageView;
      AppCompatImageView etaImageView = ViewBindings.findChildViewById(rootView, id);
      if (etaImageView == null) {
        break missingId;
      }

      id = R.id.etaMeasureTextView;
      AppCompatTextView etaMeasureTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaMeasureTextView == null) {
        break missingId;
      }

      id = R.id.etaValueTextView;
      AppCompatTextView etaValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaValueTextView == null) {
        break missingId;
      }

      // rootView stays uncast as View, so any container type is accepted as the root.
      return new ViewAllocationInfoBinding(rootView, destinationMeasureTextView,
          destinationValueTextView, etaValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
