/*
 * Gives typed access to a row layout whose whole tree is one SettingsRadioButton. inflate parses
 * the layout and passes it to bind, which looks up no children and only checks and casts the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemReasonBinding implements ViewBinding {
  @NonNull
  public final SettingsRadioButton rootView;

  public LayoutItemReasonBinding(@NonNull SettingsRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_reason, null, false));
  }

  @NonNull
  public static LayoutItemReasonBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged and be stored, so it is rejected here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    SettingsRadioButton rootButton = (SettingsRadioButton) rootView;

    return new LayoutItemReasonBinding(rootButton);
  }
}
