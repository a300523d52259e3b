package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Gives typed access to the period-range dialog layout: a RelativeLayout root holding a
 * DatePicker, a FrameLayout and a CustomTabLayout. inflate creates the tree without a parent and
 * passes it to bind. bind looks up the three views in turn and constructs the binding only when
 * all are found. Otherwise it throws NullPointerException with the resource name of the first
 * missing id.
 */
public final class LayoutDialogPeriodRangeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FrameLayout datePickerContainer;

  @NonNull
  public final CustomTabLayout tabLayout;

  public LayoutDialogPeriodRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker datePicker, @NonNull FrameLayout datePickerContainer,
      @NonNull CustomTabLayout tabLayout) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerContainer = datePickerContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPeriodRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_period_range, null, false));
  }

  @NonNull
  public static LayoutDialogPeriodRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // e.g. a layout lacking tabLayout reaches the throw with id equal to R.id.tabLayout.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePickerContainer;
      FrameLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The arguments match the constructor order. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutDialogPeriodRangeBinding((RelativeLayout) rootView, datePicker,
          datePickerContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
