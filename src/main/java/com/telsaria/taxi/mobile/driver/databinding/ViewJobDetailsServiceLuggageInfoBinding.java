/*
 * Binds a service-and-luggage info block. bind finds the passenger count, regular-bag count and
 * large-bag count text views, the service text view and a divider under a given view, then stores
 * them with that view as root. There is no inflate here, so the caller supplies a view that
 * already holds these children. Lookups run in a fixed order, and the first absent ID aborts with
 * a NullPointerException naming it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsServiceLuggageInfoBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView largeBagsCountTextView;

  public final AppCompatTextView passengerCountTextView;

  public final AppCompatTextView regularBagsCountTextView;

  /**
   * serviceDivider is a plain View, so bind does not cast it and any view class with that ID is
   * accepted.
   */
  public final View serviceDivider;

  public final AppCompatTextView serviceTextView;

  public ViewJobDetailsServiceLuggageInfoBinding(View rootView,
      AppCompatTextView largeBagsCountTextView,
      AppCompatTextView passengerCountTextView,
      AppCompatTextView regularBagsCountTextView, View serviceDivider,
      AppCompatTextView serviceTextView) {
    this.rootView = rootView;
    this.largeBagsCountTextView = largeBagsCountTextView;
    this.passengerCountTextView = passengerCountTextView;
    this.regularBagsCountTextView = regularBagsCountTextView;
    this.serviceDivider = serviceDivider;
    this.serviceTextView = serviceTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each step reassigns id before searching, so on failure the throw reports exactly that ID.
   * Example: if the large-bag view is found but the passenger count view is not, id is
   * R.id.passengerCountTextView and the regular-bag and service lookups never run.
   */
  public static ViewJobDetailsServiceLuggageInfoBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.largeBagsCountTextView;
      AppCompatTextView largeBagsCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (largeBagsCountTextView == null) {
        break missingId;
      }

      id = R.id.passengerCountTextView;
      AppCompatTextView passengerCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (passengerCountTextView == null) {
        break missingId;
      }

      id = R.id.regularBagsCountTextView;
      AppCompatTextView regularBagsCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (regularBagsCountTextView == null) {
        break missingId;
      }

      id = R.id.serviceDivider;
      View serviceDivider = ViewBindings.findChildViewById(view, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      AppCompatTextView serviceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (serviceTextView == null) {
        break missingId;
      }

      // Three AppCompatTextView arguments come in a row. Their order must follow the constructor,
      // because a swap would compile and misassign the fields.
      return new ViewJobDetailsServiceLuggageInfoBinding(view, largeBagsCountTextView,
          passengerCountTextView, regularBagsCountTextView, serviceDivider, serviceTextView);
    }
    // Only reached through a break. id names the first child that was not found, resolved to its
    // full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
