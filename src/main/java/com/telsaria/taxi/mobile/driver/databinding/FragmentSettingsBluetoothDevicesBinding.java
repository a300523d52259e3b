/*
 * Binds the Bluetooth-devices settings layout to typed references for its list and its settings
 * toolbar. It uses the same two ids, lookup order and root type as the main settings binding, so
 * each layout must keep both recyclerView and toolbarView. inflate builds the layout detached, and
 * bind throws if either view is missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsBluetoothDevicesBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final SettingsToolbarView toolbarView;

  public FragmentSettingsBluetoothDevicesBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups happen in field order, so a layout that lacks both views reports recyclerView, never
   * toolbarView.
   */
  public static FragmentSettingsBluetoothDevicesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView =
          (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentSettingsBluetoothDevicesBinding((ConstraintLayout) rootView, recyclerView,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsBluetoothDevicesBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is returned unattached, so the caller must add getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.fragment__settings_bluetooth_devices, null, false));
  }
}
