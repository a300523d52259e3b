/*
 * Binds the price-extras dialog layout: a ConstraintLayout root with a RecyclerView and a
 * TextView. inflate produces the detached tree, and bind resolves both children by id in turn,
 * throwing with the name of the first absent one.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogEditPriceExtrasBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final TextView emptyError;

  public final RecyclerView extrasRecycler;

  public LayoutDialogEditPriceExtrasBinding(
          ConstraintLayout root,
          TextView emptyError,
          RecyclerView extrasRecycler) {
    this.root = root;
    this.emptyError = emptyError;
    this.extrasRecycler = extrasRecycler;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogEditPriceExtrasBinding inflate(LayoutInflater inflater) {
    // A null parent and attachToRoot false return the layout root unattached.
    return bind(inflater.inflate(R.layout.layout__dialog_edit_price_extras, null, false));
  }

  public static LayoutDialogEditPriceExtrasBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // emptyError is looked up before extrasRecycler, so it is the one named when both are
      // missing.
      id = R.id.emptyError;
      TextView emptyError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.extrasRecycler;
      RecyclerView extrasRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (extrasRecycler == null) {
        break missingId;
      }

      // Both children are non-null at this point, but the root cast to ConstraintLayout can still
      // fail with ClassCastException.
      return new LayoutDialogEditPriceExtrasBinding((ConstraintLayout) rootView,
              emptyError, extrasRecycler);
    }
    // Reached only by a break, so id is the lookup that failed; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
