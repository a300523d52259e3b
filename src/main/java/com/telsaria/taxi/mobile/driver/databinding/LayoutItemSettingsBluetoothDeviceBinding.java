/*
 * Wraps a Bluetooth device row in settings, exposing device name, status and a second device text
 * view, plus an options container. bind looks up seven ids in order and throws a
 * NullPointerException naming the first one it cannot find. The arrow and both dividers are only
 * required, not stored. contentLayout is not a child view: it is the root itself cast to
 * ConstraintLayout, so rootView and contentLayout refer to the same object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemSettingsBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView deviceNameTextView;

  /**
   * Found under the id deviceOptionsLayout; the field name drops the device prefix that the id
   * carries.
   */
  @NonNull
  public final FrameLayout optionsLayout;

  @NonNull
  public final AppCompatTextView deviceStatusTextView;

  @NonNull
  public final AppCompatTextView deviceTextView;

  public LayoutItemSettingsBluetoothDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView deviceNameTextView,
      @NonNull FrameLayout optionsLayout, @NonNull AppCompatTextView deviceStatusTextView,
      @NonNull AppCompatTextView deviceTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceNameTextView = deviceNameTextView;
    this.optionsLayout = optionsLayout;
    this.deviceStatusTextView = deviceStatusTextView;
    this.deviceTextView = deviceTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingsBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_settings_bluetooth_device, null, false));
  }

  @NonNull
  public static LayoutItemSettingsBluetoothDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceArrowImageView;
      AppCompatImageView deviceArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrowImageView == null) {
        break missingId;
      }

      // Both dividers are looked up only so that their absence from the XML fails fast here rather
      // than going unnoticed.
      id = R.id.deviceDivider;
      View deviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceDivider == null) {
        break missingId;
      }

      // This cast sits after two lookups. A root of the wrong type fails with a ClassCastException
      // only if the arrow and the first divider were found; otherwise the missing-view message
      // comes first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.deviceNameTextView;
      AppCompatTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceOptionsDivider;
      View deviceOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceOptionsDivider == null) {
        break missingId;
      }

      // The FrameLayout type comes from the declared local; the lookup returns whatever view has
      // this id, so a different class in the XML would fail on assignment, not with the
      // missing-view message.
      id = R.id.deviceOptionsLayout;
      FrameLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.deviceStatusTextView;
      AppCompatTextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.deviceTextView;
      AppCompatTextView deviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTextView == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same reference, which is why
      // contentLayout and rootView are identical.
      return new LayoutItemSettingsBluetoothDeviceBinding((ConstraintLayout) rootView, contentLayout,
          deviceNameTextView, optionsLayout, deviceStatusTextView, deviceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
