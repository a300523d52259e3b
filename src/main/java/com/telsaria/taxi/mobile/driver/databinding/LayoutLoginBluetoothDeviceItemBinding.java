/*
 * Binds a row layout whose root is a RelativeLayout, checks three child views in order and keeps
 * two text views plus the root. The root is cast once and stored twice, as rootView and as
 * itemLayout, so both fields refer to the same object. A missing child raises a
 * NullPointerException naming its resource ID.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutLoginBluetoothDeviceItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one cast.
   */
  public final RelativeLayout itemLayout;

  public final AppCompatTextView deviceTextView;

  public final AppCompatTextView titleTextView;

  public LayoutLoginBluetoothDeviceItemBinding(RelativeLayout rootView,
      RelativeLayout itemLayout, AppCompatTextView deviceTextView,
      AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.deviceTextView = deviceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Built with no parent, so the returned root is detached and its XML layout_ attributes are not
   * turned into layout params.
   */
  public static LayoutLoginBluetoothDeviceItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__login_bluetooth_device_item, null, false));
  }

  public static LayoutLoginBluetoothDeviceItemBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.deviceTextView;
      AppCompatTextView deviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTextView == null) {
        break missingId;
      }

      // Checked for presence only; it is not stored in the binding.
      id = R.id.quanetroArrowImageView;
      AppCompatImageView quanetroArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (quanetroArrowImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutLoginBluetoothDeviceItemBinding((RelativeLayout) rootView, itemLayout,
          deviceTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
