/*
 * Binds the final-price dialog layout: a LinearLayout root with four AppCompatTextViews and a
 * ButtonView. inflate creates the tree without a parent and passes it to bind, which finds each
 * child by id, casts it, and builds the binding only once all five resolve. If one is missing,
 * bind stops at it and throws with that id's resource name, so a binding returned by bind never
 * has a null field.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogFinalPriceBinding implements ViewBinding {

  public final LinearLayout root;

  public final AppCompatTextView additionalAmountTextView;

  public final AppCompatTextView mainAmountTextView;

  /**
   * positiveButton is typed as the custom ButtonView, so a layout with any other view class under
   * this id fails the cast in bind.
   */
  public final ButtonView positiveButton;

  public final AppCompatTextView priceTextView;

  public final AppCompatTextView titleTextView;

  public LayoutDialogFinalPriceBinding(LinearLayout root, AppCompatTextView additionalAmountTextView,
      AppCompatTextView mainAmountTextView,
      ButtonView positiveButton,
      AppCompatTextView priceTextView,
      AppCompatTextView titleTextView) {
    this.root = root;
    this.additionalAmountTextView = additionalAmountTextView;
    this.mainAmountTextView = mainAmountTextView;
    this.positiveButton = positiveButton;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogFinalPriceBinding inflate(LayoutInflater inflater) {
    // attachToRoot false with a null parent leaves getRoot() unattached for the caller to add.
    return bind(inflater.inflate(R.layout.layout__dialog_final_price, null, false));
  }

  public static LayoutDialogFinalPriceBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; with both additionalAmountTextView and
      // titleTextView missing, additionalAmountTextView is the one reported.
      id = R.id.additionalAmountTextView;
      AppCompatTextView additionalAmountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalAmountTextView == null) {
        break missingId;
      }

      id = R.id.mainAmountTextView;
      AppCompatTextView mainAmountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainAmountTextView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      ButtonView positiveButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All five children are non-null here, and only the cast of rootView to LinearLayout remains
      // to fail.
      return new LayoutDialogFinalPriceBinding((LinearLayout) rootView, additionalAmountTextView,
          mainAmountTextView, positiveButton, priceTextView, titleTextView);
    }
    // Reached only by a break, so id is the last value assigned, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
