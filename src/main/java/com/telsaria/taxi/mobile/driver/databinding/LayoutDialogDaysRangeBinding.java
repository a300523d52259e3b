/*
 * Binds the days-range dialog layout: a RelativeLayout root holding a text view, a
 * CustomNumberPicker and the FrameLayout around it. inflate creates the tree detached, and bind
 * resolves the three children by id in turn. The binding is built only when all three are present;
 * otherwise bind throws with the name of the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomNumberPicker;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogDaysRangeBinding implements ViewBinding {

  public final RelativeLayout root;

  public final AppCompatTextView hoursTextView;

  public final CustomNumberPicker numberPicker;

  public final FrameLayout numberPickerContainer;

  public LayoutDialogDaysRangeBinding(RelativeLayout root, AppCompatTextView hoursTextView,
      CustomNumberPicker numberPicker,
      FrameLayout numberPickerContainer) {
    this.root = root;
    this.hoursTextView = hoursTextView;
    this.numberPicker = numberPicker;
    this.numberPickerContainer = numberPickerContainer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogDaysRangeBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached layout root, which the caller
    // attaches through getRoot().
    return bind(inflater.inflate(R.layout.layout__dialog_days_range, null, false));
  }

  public static LayoutDialogDaysRangeBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control reaches the code after this block only through a break, so id then holds the failed
    // lookup. For example, with numberPicker absent, id is R.id.numberPicker and the hoursTextView
    // already found is discarded.
    missingId: {
      id = R.id.hoursTextView;
      AppCompatTextView hoursTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      CustomNumberPicker numberPicker = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.numberPickerContainer;
      FrameLayout numberPickerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberPickerContainer == null) {
        break missingId;
      }

      return new LayoutDialogDaysRangeBinding((RelativeLayout) rootView, hoursTextView,
          numberPicker, numberPickerContainer);
    }
    // getResourceName maps the integer id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
