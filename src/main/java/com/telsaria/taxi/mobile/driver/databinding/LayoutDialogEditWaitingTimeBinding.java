/*
 * Binds the waiting-time dialog layout: hour and minute CustomNumberPickers inside a
 * RelativeLayout container, under a RelativeLayout root. bind checks four children by id in a
 * fixed order. It constructs the binding only when all four exist; otherwise it throws, naming the
 * first one missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomNumberPicker;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogEditWaitingTimeBinding implements ViewBinding {

  public final RelativeLayout root;

  public final CustomNumberPicker hourPicker;

  public final CustomNumberPicker minutePicker;

  /**
   * This is a separate view from root, even though both are RelativeLayouts: root is the view
   * passed to bind, while this one is found by id below it.
   */
  public final RelativeLayout pickersContainer;

  public LayoutDialogEditWaitingTimeBinding(
          RelativeLayout root,
          CustomNumberPicker hourPicker,
          CustomNumberPicker minutePicker,
          RelativeLayout pickersContainer) {
    this.root = root;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.pickersContainer = pickersContainer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogEditWaitingTimeBinding inflate(
          LayoutInflater inflater) {
    // Inflates with no parent and no attach, so getRoot() must be added to a container by the
    // caller.
    return bind(inflater.inflate(R.layout.layout__dialog_edit_waiting_time, null, false));
  }

  public static LayoutDialogEditWaitingTimeBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hourPicker;
      CustomNumberPicker hourPicker = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      CustomNumberPicker minutePicker = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // pickerDivider is required and must be an AppCompatTextView, but no field keeps it. If it
      // is absent and pickersContainer is too, the error names pickerDivider.
      id = R.id.pickerDivider;
      AppCompatTextView pickerDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider == null) {
        break missingId;
      }

      id = R.id.pickersContainer;
      RelativeLayout pickersContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickersContainer == null) {
        break missingId;
      }

      // rootView is cast only here, so its type is not checked until every child has been found.
      return new LayoutDialogEditWaitingTimeBinding((RelativeLayout) rootView, hourPicker,
              minutePicker, pickersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
