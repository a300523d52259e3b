/*
 * Binds a single extra-charge row layout: inflate creates it detached, and bind confirms that the
 * amount and description text views exist under the root. Only the root, cast to ConstraintLayout,
 * is kept. A missing child ends in a NullPointerException naming its ID.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsPriceExtraBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ViewJobDetailsPriceExtraBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewJobDetailsPriceExtraBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root without adding
    // it anywhere. The caller must therefore attach getRoot to a container itself.
    return bind(inflater.inflate(R.layout.view__job_details_price_extra, null, false));
  }

  public static ViewJobDetailsPriceExtraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.extrasListView_extraAmount;
      AppCompatTextView extrasListViewExtraAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (extrasListViewExtraAmount == null) {
        break missingId;
      }

      id = R.id.extrasListView_extraDescription;
      AppCompatTextView extrasListViewExtraDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (extrasListViewExtraDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after both lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new ViewJobDetailsPriceExtraBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
