/*
 * Binds the period-selection layout and exposes its month and year pickers. bind checks that the
 * date picker container, its frame, the title and both pickers all exist, but keeps only the two
 * pickers and the root. If any of them is missing, it throws a NullPointerException naming the
 * first missing id instead.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomNumberPicker;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentStatementsSelectPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomNumberPicker monthPicker;

  @NonNull
  public final CustomNumberPicker yearPicker;

  public FragmentStatementsSelectPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker monthPicker, @NonNull CustomNumberPicker yearPicker) {
    this.rootView = rootView;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementsSelectPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root comes back detached and its XML layout_ attributes
    // are not applied.
    return bind(inflater.inflate(R.layout.fragment__statements_select_period, null, false));
  }

  @NonNull
  public static FragmentStatementsSelectPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // datePicker is looked up as a LinearLayout and only checked for presence; the same holds
      // for datePickerLayout and title.
      id = R.id.datePicker;
      LinearLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      FrameLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      // A view at this id that is not a CustomNumberPicker fails the implicit cast with a
      // ClassCastException; the same holds for yearPicker.
      id = R.id.monthPicker;
      CustomNumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      CustomNumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentStatementsSelectPeriodBinding((ConstraintLayout) rootView, monthPicker,
          yearPicker);
    }
    // If, for example, only title were missing, the three earlier lookups pass, id is left at
    // R.id.title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
