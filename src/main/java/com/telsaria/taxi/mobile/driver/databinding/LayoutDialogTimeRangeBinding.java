/*
 * Binds a time-range dialog layout with a ConstraintLayout root that holds two CustomNumberPicker
 * views and the LinearLayout between them. inflate creates the view tree without a parent and
 * passes it to bind. bind looks up the three ids in a fixed order: numberPicker, then
 * numberPickerContainer, then periodPicker. It returns a binding with all three fields set, or
 * throws an exception naming the first id it did not find.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomNumberPicker;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogTimeRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomNumberPicker numberPicker;

  @NonNull
  public final LinearLayout numberPickerContainer;

  @NonNull
  public final CustomNumberPicker periodPicker;

  public LayoutDialogTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker numberPicker, @NonNull LinearLayout numberPickerContainer,
      @NonNull CustomNumberPicker periodPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPickerContainer = numberPickerContainer;
    this.periodPicker = periodPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach gives a free-standing root that the caller must
    // attach itself.
    return bind(inflater.inflate(R.layout.layout__dialog_time_range, null, false));
  }

  @NonNull
  public static LayoutDialogTimeRangeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.numberPicker;
      CustomNumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The container is looked up from the root by id, not taken from the first picker's parent,
      // so the binding does not require the picker to sit inside it.
      id = R.id.numberPickerContainer;
      LinearLayout numberPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerContainer == null) {
        break missingId;
      }

      id = R.id.periodPicker;
      CustomNumberPicker periodPicker = ViewBindings.findChildViewById(rootView, id);
      if (periodPicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails on this cast after all
      // three lookups have succeeded.
      return new LayoutDialogTimeRangeBinding((ConstraintLayout) rootView, numberPicker,
          numberPickerContainer, periodPicker);
    }
    // Example: numberPicker and numberPickerContainer are found but periodPicker is not, so id
    // equals R.id.periodPicker and the exception text carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
