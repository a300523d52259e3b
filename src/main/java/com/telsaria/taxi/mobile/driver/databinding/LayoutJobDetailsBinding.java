/*
 * Wraps the job details body, a RelativeLayout whose tree includes a scroll view, a details list
 * and custom views for account, driver note, passengers, price, special instructions, stops and
 * vehicle, plus a photos button with a label. bind checks eleven ids in order and throws a
 * NullPointerException naming the first one absent. Eight of the found views become fields; the
 * details list, photos label and scroll view only have to exist. inflate creates the tree with no
 * parent and passes it straight to bind.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.AccountView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.DriverNoteView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PassengerListView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PriceView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.SpecialInstructionsView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopListView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.VehicleInfoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutJobDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AccountView accountView;

  @NonNull
  public final DriverNoteView driverNoteView;

  @NonNull
  public final PassengerListView passengersView;

  /**
   * A FrameLayout acting as the button, so click handling goes on this container. Its text sits in
   * photosButtonLabel, which bind requires but does not store.
   */
  @NonNull
  public final FrameLayout photosButton;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final SpecialInstructionsView specialInstructionsView;

  @NonNull
  public final StopListView stopsView;

  @NonNull
  public final VehicleInfoView vehicleView;

  public LayoutJobDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountView accountView, @NonNull DriverNoteView driverNoteView,
      @NonNull PassengerListView passengersView, @NonNull FrameLayout photosButton,
      @NonNull PriceView priceView, @NonNull SpecialInstructionsView specialInstructionsView,
      @NonNull StopListView stopsView, @NonNull VehicleInfoView vehicleView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.driverNoteView = driverNoteView;
    this.passengersView = passengersView;
    this.photosButton = photosButton;
    this.priceView = priceView;
    this.specialInstructionsView = specialInstructionsView;
    this.stopsView = stopsView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__job_details, null, false));
  }

  @NonNull
  public static LayoutJobDetailsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their descendants, so views nested inside
    // the scroll view or the list are still found from the root.
    missingId: {
      id = R.id.accountView;
      AccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      // detailsList is required so that a layout without it fails here; no field keeps it.
      id = R.id.detailsList;
      LinearLayout detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.driverNoteView;
      DriverNoteView driverNoteView = ViewBindings.findChildViewById(rootView, id);
      if (driverNoteView == null) {
        break missingId;
      }

      // The cast sits after three lookups. A root that is not a RelativeLayout fails with a
      // ClassCastException only when accountView, detailsList and driverNoteView were all found;
      // an earlier missing id wins.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.passengersView;
      PassengerListView passengersView = ViewBindings.findChildViewById(rootView, id);
      if (passengersView == null) {
        break missingId;
      }

      id = R.id.photosButton;
      FrameLayout photosButton = ViewBindings.findChildViewById(rootView, id);
      if (photosButton == null) {
        break missingId;
      }

      id = R.id.photosButtonLabel;
      AppCompatTextView photosButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (photosButtonLabel == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The NestedScrollView is only checked for presence, so scrolling behaviour cannot be
      // reached through this binding.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specialInstructionsView;
      SpecialInstructionsView specialInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsView == null) {
        break missingId;
      }

      id = R.id.stopsView;
      StopListView stopsView = ViewBindings.findChildViewById(rootView, id);
      if (stopsView == null) {
        break missingId;
      }

      id = R.id.vehicleView;
      VehicleInfoView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // Arguments follow the field order, not the lookup order; detailsList, photosButtonLabel and
      // scrollView drop out here.
      return new LayoutJobDetailsBinding(rootView_, accountView, driverNoteView, passengersView,
          photosButton, priceView, specialInstructionsView, stopsView, vehicleView);
    }
    // id still holds the last id tried, which is the missing one, so the message names exactly the
    // view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
