/*
 * Wraps one row of the add-price-extras list: a LinearLayout holding a checkbox image, a name
 * label, an amount icon, an amount row and an amount edit field. bind requires all five children
 * and stops at the first absent one. The binding stores only the root, so code filling the row
 * must find the edit field and labels through getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemAddPriceExtrasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutItemAddPriceExtrasBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemAddPriceExtrasBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_add_price_extras, null, false));
  }

  /**
   * Ids are checked in the order written: checkbox, name, amount icon, amount row, then edit text.
   * Because id is reassigned before each lookup, a row missing both the name and the edit field
   * reports addPriceExtras_name.
   */
  public static LayoutItemAddPriceExtrasBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addPriceExtras_checkbox;
      AppCompatImageView addPriceExtrasCheckbox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addPriceExtrasCheckbox == null) {
        break missingId;
      }
      id = R.id.addPriceExtras_name;
      AppCompatTextView addPriceExtrasName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addPriceExtrasName == null) {
        break missingId;
      }
      id = R.id.amountImageView;
      AppCompatImageView amountImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (amountImageView == null) {
        break missingId;
      }
      id = R.id.amountLayout;
      LinearLayout amountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }
      id = R.id.extraAmountEditText;
      AppCompatEditText extraAmountEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (extraAmountEditText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only once every child has been found.
      return new LayoutItemAddPriceExtrasBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
