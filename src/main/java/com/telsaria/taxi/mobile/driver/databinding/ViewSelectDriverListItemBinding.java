/*
 * Wraps a driver list row whose layout root is itself a SettingsRadioButton. There are no children
 * to look up, so bind only rejects null and casts. inflate creates the row detached from any
 * parent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSelectDriverListItemBinding implements ViewBinding {
  public final SettingsRadioButton rootView;

  public ViewSelectDriverListItemBinding(SettingsRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSelectDriverListItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view__select_driver_list_item, null, false));
  }

  public static ViewSelectDriverListItemBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSelectDriverListItemBinding((SettingsRadioButton) rootView);
  }
}
