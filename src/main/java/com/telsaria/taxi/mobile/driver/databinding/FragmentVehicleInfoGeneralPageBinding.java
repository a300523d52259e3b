/*
 * Gives typed access to a scrolling page layout showing a registration number, a vehicle model, a
 * menu button and a layout of compatible services. inflate builds a detached tree and passes it to
 * bind. bind looks up five children in order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. The root is a
 * ScrollView, and bind casts the argument to that type.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentVehicleInfoGeneralPageBinding implements ViewBinding {
  /**
   * Because this is a ScrollView, bind's final cast throws ClassCastException if the layout root
   * is any other type.
   */
  public final ScrollView rootView;

  public final LinearLayout compatibleServicesLayout;

  public final AppCompatImageView entitySettingsMenuButton;

  public final TextView regNumberTextView;

  public final TextView vehicleModelTextView;

  public FragmentVehicleInfoGeneralPageBinding(ScrollView rootView,
      LinearLayout compatibleServicesLayout,
      AppCompatImageView entitySettingsMenuButton, TextView regNumberTextView,
      TextView vehicleModelTextView) {
    this.rootView = rootView;
    this.compatibleServicesLayout = compatibleServicesLayout;
    this.entitySettingsMenuButton = entitySettingsMenuButton;
    this.regNumberTextView = regNumberTextView;
    this.vehicleModelTextView = vehicleModelTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVehicleInfoGeneralPageBinding inflate(LayoutInflater inflater) {
    // The tree is inflated detached, so the caller must add getRoot to a parent.
    return bind(inflater.inflate(R.layout.fragment__vehicle_info_general_page, null, false));
  }

  public static FragmentVehicleInfoGeneralPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.compatibleServicesLayout;
      LinearLayout compatibleServicesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (compatibleServicesLayout == null) {
        break missingId;
      }

      id = R.id.entitySettingsMenuButton;
      AppCompatImageView entitySettingsMenuButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (entitySettingsMenuButton == null) {
        break missingId;
      }

      id = R.id.regNumberTextView;
      TextView regNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regNumberTextView == null) {
        break missingId;
      }

      // The divider is fetched as a plain View with no cast, so any view type with this id passes.
      // It must exist for bind to succeed but is not stored in a field.
      id = R.id.vehicleInfoDivider;
      View vehicleInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoDivider == null) {
        break missingId;
      }

      id = R.id.vehicleModelTextView;
      TextView vehicleModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; four of the children plus the root go to the
      // constructor.
      return new FragmentVehicleInfoGeneralPageBinding((ScrollView) rootView,
          compatibleServicesLayout, entitySettingsMenuButton, regNumberTextView,
          vehicleModelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
