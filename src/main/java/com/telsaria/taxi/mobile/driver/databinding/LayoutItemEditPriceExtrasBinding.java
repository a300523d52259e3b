/*
 * Wraps the root ConstraintLayout of the layout__item_edit_price_extras layout after checking that
 * its six required child views are present. inflate builds the view tree with no parent and passes
 * it to bind, which looks up each child in turn and throws as soon as one is absent. The children
 * are only checked for presence; the binding keeps nothing but the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemEditPriceExtrasBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutItemEditPriceExtrasBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemEditPriceExtrasBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not turned into
    // layout params here; whichever parent later receives the view supplies them.
    return bind(inflater.inflate(R.layout.layout__item_edit_price_extras, null, false));
  }

  public static LayoutItemEditPriceExtrasBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, which is what the message names. For example, if checkBoxLayout is found but the
    // amount image is not, the message names editPriceExtrasDialogItem_amountImageView. Reaching
    // the return skips the throw entirely.
    missingId: {
      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.editPriceExtrasDialogItem_amountImageView;
      AppCompatImageView editPriceExtrasDialogItemAmountImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPriceExtrasDialogItemAmountImageView == null) {
        break missingId;
      }

      id = R.id.editPriceExtrasDialogItem_amountLayout;
      LinearLayout editPriceExtrasDialogItemAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPriceExtrasDialogItemAmountLayout == null) {
        break missingId;
      }

      id = R.id.editPriceExtrasDialogItem_checkBoxImageView;
      AppCompatImageView editPriceExtrasDialogItemCheckBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPriceExtrasDialogItemCheckBoxImageView == null) {
        break missingId;
      }

      id = R.id.editPriceExtrasDialogItem_name;
      AppCompatTextView editPriceExtrasDialogItemName = ViewBindings.findChildViewById(rootView, id);
      if (editPriceExtrasDialogItemName == null) {
        break missingId;
      }

      id = R.id.extraAmountEditText;
      AppCompatEditText extraAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (extraAmountEditText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemEditPriceExtrasBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
