/*
 * Wraps a list row that shows a name, a distance, counts of bids, drivers and velrenix, a
 * favourite CheckBox and an arrow, all under a ConstraintLayout root. inflate loads
 * layout__item_velrenix_heat_zone with no parent and hands it to bind. bind resolves eight ids in
 * a fixed order and either returns a binding holding seven of them or throws a
 * NullPointerException that names the first id not found.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Keeps direct references to the views of the velrenix heat zone row, so callers never repeat id
 * lookups. The divider has to exist in the layout, but no field is kept for it.
 */
public final class LayoutItemVelrenixTorlaTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final TextView bidsCountTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView driversCountTextView;

  /**
   * A plain CheckBox; the binding sets neither its checked state nor a listener, so both are left
   * to whoever uses the row.
   */
  @NonNull
  public final CheckBox favouriteCheckBox;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView velrenixCountTextView;

  public LayoutItemVelrenixTorlaTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull TextView bidsCountTextView,
      @NonNull TextView distanceTextView, @NonNull TextView driversCountTextView,
      @NonNull CheckBox favouriteCheckBox, @NonNull TextView nameTextView,
      @NonNull TextView velrenixCountTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.bidsCountTextView = bidsCountTextView;
    this.distanceTextView = distanceTextView;
    this.driversCountTextView = driversCountTextView;
    this.favouriteCheckBox = favouriteCheckBox;
    this.nameTextView = nameTextView;
    this.velrenixCountTextView = velrenixCountTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVelrenixTorlaTixBinding inflate(@NonNull LayoutInflater inflater) {
    // The binding is tied to this layout file by its R.layout constant, while its ids all carry
    // the velrenixTorlaTixItem_ prefix; renaming the file or the ids means changing this class to
    // match.
    return bind(inflater.inflate(R.layout.layout__item_velrenix_heat_zone, null, false));
  }

  @NonNull
  public static LayoutItemVelrenixTorlaTixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break exits with id set to the failing one. For
    // example, if the divider and the name are both gone, the message names
    // velrenixTorlaTixItem_dividerView, because it is checked fourth and the name seventh.
    missingId: {
      id = R.id.velrenixTorlaTixItem_arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_bidsCountTextView;
      TextView bidsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidsCountTextView == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      // Checked only for presence. Taking the divider out of the XML makes bind throw, although no
      // field uses it.
      id = R.id.velrenixTorlaTixItem_dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_driversCountTextView;
      TextView driversCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (driversCountTextView == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_favouriteCheckBox;
      CheckBox favouriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCheckBox == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.velrenixTorlaTixItem_velrenixCountTextView;
      TextView velrenixCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (velrenixCountTextView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of the wrong type shows up
      // as a ClassCastException, not as a missing view.
      return new LayoutItemVelrenixTorlaTixBinding((ConstraintLayout) rootView, arrowImageView,
          bidsCountTextView, distanceTextView, driversCountTextView, favouriteCheckBox, nameTextView,
          velrenixCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
