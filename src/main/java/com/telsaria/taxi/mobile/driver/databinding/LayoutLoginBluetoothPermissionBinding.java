/*
 * Binds a RelativeLayout-rooted layout that holds one required image view, and keeps that view and
 * the root. inflate builds the layout with no parent and passes it to bind. bind throws a
 * NullPointerException naming the ID if the image view is absent, or a ClassCastException if the
 * image view or the root has another type.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutLoginBluetoothPermissionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView bluetoothIconImageView;

  public LayoutLoginBluetoothPermissionBinding(RelativeLayout rootView,
      AppCompatImageView bluetoothIconImageView) {
    this.rootView = rootView;
    this.bluetoothIconImageView = bluetoothIconImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutLoginBluetoothPermissionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__login_bluetooth_permission, null, false));
  }

  public static LayoutLoginBluetoothPermissionBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // The lookup searches only below the root, so the root itself never matches this ID.
      id = R.id.bluetoothIconImageView;
      AppCompatImageView bluetoothIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIconImageView == null) {
        break missingId;
      }

      return new LayoutLoginBluetoothPermissionBinding((RelativeLayout) rootView,
          bluetoothIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
