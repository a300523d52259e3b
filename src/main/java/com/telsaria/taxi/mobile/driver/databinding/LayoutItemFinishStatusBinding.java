/*
 * Wraps the layout__item_finish_status layout, whose root is itself a SettingsRadioButton, so bind
 * needs no child lookups; it rejects null and casts the view.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemFinishStatusBinding implements ViewBinding {
  public final SettingsRadioButton rootView;

  public LayoutItemFinishStatusBinding(SettingsRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemFinishStatusBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_finish_status, null, false));
  }

  public static LayoutItemFinishStatusBinding bind(View rootView) {
    // A null view produces a NullPointerException with the message rootView instead of a binding.
    // Any non-null view that is not a SettingsRadioButton fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemFinishStatusBinding((SettingsRadioButton) rootView);
  }
}
