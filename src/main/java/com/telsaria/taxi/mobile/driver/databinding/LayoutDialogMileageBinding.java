package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Gives typed access to the mileage dialog layout: a ConstraintLayout root with an
 * AppCompatEditText for the value and a TextView for its distance unit. inflate produces the tree
 * detached and passes it to bind. bind looks up the unit label first and the edit text second, and
 * builds the binding only if both exist. Otherwise it throws NullPointerException naming the
 * missing id.
 */
public final class LayoutDialogMileageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceUnitTextView;

  @NonNull
  public final AppCompatEditText mileageEditText;

  public LayoutDialogMileageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceUnitTextView, @NonNull AppCompatEditText mileageEditText) {
    this.rootView = rootView;
    this.distanceUnitTextView = distanceUnitTextView;
    this.mileageEditText = mileageEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMileageBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent argument is null, the root is returned unattached and must be added to a
    // container by the caller.
    return bind(inflater.inflate(R.layout.layout__dialog_mileage, null, false));
  }

  @NonNull
  public static LayoutDialogMileageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.distanceUnitTextView;
      TextView distanceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTextView == null) {
        break missingId;
      }

      id = R.id.mileageEditText;
      AppCompatEditText mileageEditText = ViewBindings.findChildViewById(rootView, id);
      if (mileageEditText == null) {
        break missingId;
      }

      return new LayoutDialogMileageBinding((ConstraintLayout) rootView, distanceUnitTextView,
          mileageEditText);
    }
    // If both views are absent, only R.id.distanceUnitTextView is named, since the block is left
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
