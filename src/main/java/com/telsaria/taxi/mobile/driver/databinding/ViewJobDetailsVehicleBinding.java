/*
 * Binds a vehicle info block and exposes its model and registration number text views. inflate
 * adds the layout's views to a given parent and binds that parent, so the binding's root is the
 * caller's container. bind on its own works on any view that already holds the children. bind
 * requires four IDs (divider, model, registration number and title) and throws a
 * NullPointerException naming the first one absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.JobDetailsDividerView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsVehicleBinding implements ViewBinding {
  /**
   * This is whatever view bind received. After inflate it is the parent that was passed in, not a
   * view created by this class.
   */
  public final View rootView;

  public final AppCompatTextView vehicleInfoModel;

  public final AppCompatTextView vehicleInfoRegNumber;

  public ViewJobDetailsVehicleBinding(View rootView,
      AppCompatTextView vehicleInfoModel,
      AppCompatTextView vehicleInfoRegNumber) {
    this.rootView = rootView;
    this.vehicleInfoModel = vehicleInfoModel;
    this.vehicleInfoRegNumber = vehicleInfoRegNumber;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The check order decides which ID is reported. With both the divider and the title missing, the
   * divider is named, because it is checked first and the later lookups never run.
   */
  public static ViewJobDetailsVehicleBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.vehicleDivider;
      JobDetailsDividerView vehicleDivider = (JobDetailsDividerView) ViewBindings.findChildViewById(view, id);
      if (vehicleDivider == null) {
        break missingId;
      }

      id = R.id.vehicleInfoModel;
      AppCompatTextView vehicleInfoModel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (vehicleInfoModel == null) {
        break missingId;
      }

      id = R.id.vehicleInfoRegNumber;
      AppCompatTextView vehicleInfoRegNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (vehicleInfoRegNumber == null) {
        break missingId;
      }

      id = R.id.vehicleInfoTitle;
      AppCompatTextView vehicleInfoTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (vehicleInfoTitle == null) {
        break missingId;
      }

      return new ViewJobDetailsVehicleBinding(view, vehicleInfoModel, vehicleInfoRegNumber);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into parent and binds the views it added there.
   */
  public static ViewJobDetailsVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Attaches the inflated views to parent, after which parent is searched for the children and
    // becomes the binding's root.
    inflater.inflate(R.layout.view__job_details_vehicle, parent);
    return bind(parent);
  }
}
