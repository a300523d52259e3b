/*
 * Wraps a Bluetooth device list row and exposes the device name and MAC address text views
 * alongside the ConstraintLayout root. bind requires an icon, the MAC view and the name view, in
 * that order, and throws on the first one absent. The icon is only checked, so the constructor
 * takes just the two text views.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bluetoothDeviceMac;

  @NonNull
  public final AppCompatTextView bluetoothDeviceName;

  /**
   * Arguments come MAC first, then name, and both are AppCompatTextView. Swapping them in a call
   * still compiles but puts each label in the other's field.
   */
  public LayoutItemBluetoothDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bluetoothDeviceMac,
      @NonNull AppCompatTextView bluetoothDeviceName) {
    this.rootView = rootView;
    this.bluetoothDeviceMac = bluetoothDeviceMac;
    this.bluetoothDeviceName = bluetoothDeviceName;
  }

  public static LayoutItemBluetoothDeviceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_bluetooth_device, null, false));
  }

  /**
   * On a missing child, the NullPointerException text is the fixed prefix plus the resource name
   * of the id last assigned. For example, it names bluetoothDeviceMac when only the icon was
   * found.
   */
  public static LayoutItemBluetoothDeviceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bluetoothDeviceIcon;
      AppCompatImageView bluetoothDeviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceIcon == null) {
        break missingId;
      }
      id = R.id.bluetoothDeviceMac;
      AppCompatTextView bluetoothDeviceMac = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceMac == null) {
        break missingId;
      }
      id = R.id.bluetoothDeviceName;
      AppCompatTextView bluetoothDeviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are confirmed.
      return new LayoutItemBluetoothDeviceBinding((ConstraintLayout) rootView, bluetoothDeviceMac,
          bluetoothDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
