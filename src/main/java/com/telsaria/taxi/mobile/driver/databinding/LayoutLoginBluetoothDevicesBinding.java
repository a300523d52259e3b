/*
 * Binds a screen whose RelativeLayout root holds a scroll view, a devices container and an error
 * message container, and keeps those three plus the root. bind checks four child IDs in order and
 * throws a NullPointerException naming the first missing one. The error message text view is
 * checked but not kept. inflate creates the layout without a parent and then binds it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutLoginBluetoothDevicesBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout devicesLayout;

  public final LinearLayout errorMessageContainer;

  public final ScrollView scrollView;

  public LayoutLoginBluetoothDevicesBinding(RelativeLayout rootView,
      LinearLayout devicesLayout, LinearLayout errorMessageContainer,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.devicesLayout = devicesLayout;
    this.errorMessageContainer = errorMessageContainer;
    this.scrollView = scrollView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutLoginBluetoothDevicesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__login_bluetooth_devices, null, false));
  }

  public static LayoutLoginBluetoothDevicesBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Each null lookup breaks out to the throw. For example, if scrollView is absent, the first
    // three lookups pass and the message names scrollView.
    missingId: {
      id = R.id.devicesLayout;
      LinearLayout devicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageContainer;
      LinearLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      // Required for bind to succeed but dropped afterwards; only its container is exposed.
      id = R.id.errorMessageTextView;
      AppCompatTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every lookup passes, so a missing child is reported
      // ahead of a wrong root type.
      return new LayoutLoginBluetoothDevicesBinding((RelativeLayout) rootView, devicesLayout,
          errorMessageContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
