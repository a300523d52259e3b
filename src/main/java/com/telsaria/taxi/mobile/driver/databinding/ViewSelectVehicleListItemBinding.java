/*
 * Wraps a vehicle list row whose root view is a SettingsRadioButton. With no child lookups, bind
 * just rejects null and casts, and inflate produces a row not yet attached to any parent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSelectVehicleListItemBinding implements ViewBinding {
  public final SettingsRadioButton rootView;

  public ViewSelectVehicleListItemBinding(SettingsRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSelectVehicleListItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view__select_vehicle_list_item, null, false));
  }

  public static ViewSelectVehicleListItemBinding bind(View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSelectVehicleListItemBinding((SettingsRadioButton) rootView);
  }
}
