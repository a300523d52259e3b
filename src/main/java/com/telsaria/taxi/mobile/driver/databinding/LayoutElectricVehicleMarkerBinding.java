/*
 * Wraps the electric vehicle marker layout. inflate builds the view tree without a parent and
 * hands it to bind. bind confirms that the charger icon and the power text children exist, then
 * wraps the ConstraintLayout root, which getRoot returns. Only the root is kept, so callers reach
 * the icon and text through it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutElectricVehicleMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutElectricVehicleMarkerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutElectricVehicleMarkerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__electric_vehicle_marker, null, false));
  }

  /**
   * id is set before each lookup, so breaking out of the labelled block keeps the id of the first
   * absent child. For example, with the icon present but powerTextView missing, the message names
   * powerTextView. A root that is not a ConstraintLayout throws ClassCastException.
   */
  public static LayoutElectricVehicleMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chargerIconImageView;
      AppCompatImageView chargerIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chargerIconImageView == null) {
        break missingId;
      }
      id = R.id.powerTextView;
      TextView powerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerTextView == null) {
        break missingId;
      }

      return new LayoutElectricVehicleMarkerBinding((ConstraintLayout) rootView);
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
