/*
 * Binds the quick-activation form layout. Its ConstraintLayout root holds an add-driver image
 * button, a password field and two callsign fields, each input paired with its TextInputLayout
 * wrapper. inflate inflates the layout detached from any parent and passes it to bind. bind looks
 * up the seven children by id in order and either builds the binding with all of them or throws a
 * NullPointerException naming the first one not found. Every child that bind looks up is also
 * stored in a field.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentQuickActivationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView addDriverButton;

  public final TextInputLayout driverCallsignsInput;

  public final AppCompatEditText driversCallsigns;

  /**
   * Typed as TextInputEditText, whereas the two callsign edit fields are AppCompatEditText.
   */
  public final TextInputEditText password;

  public final TextInputLayout passwordInput;

  public final AppCompatEditText vehicleCallsign;

  public final TextInputLayout vehicleCallsignInput;

  /**
   * Stores the views without null checks. Only instances returned by bind are guaranteed to hold
   * all seven.
   */
  public FragmentQuickActivationBinding(ConstraintLayout rootView,
      AppCompatImageView addDriverButton, TextInputLayout driverCallsignsInput,
      AppCompatEditText driversCallsigns, TextInputEditText password,
      TextInputLayout passwordInput, AppCompatEditText vehicleCallsign,
      TextInputLayout vehicleCallsignInput) {
    this.rootView = rootView;
    this.addDriverButton = addDriverButton;
    this.driverCallsignsInput = driverCallsignsInput;
    this.driversCallsigns = driversCallsigns;
    this.password = password;
    this.passwordInput = passwordInput;
    this.vehicleCallsign = vehicleCallsign;
    this.vehicleCallsignInput = vehicleCallsignInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentQuickActivationBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent or attachment, so the caller places getRoot() into
    // its own hierarchy.
    return bind(inflater.inflate(R.layout.fragment__quick_activation, null, false));
  }

  public static FragmentQuickActivationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addDriverButton;
      AppCompatImageView addDriverButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addDriverButton == null) {
        break missingId;
      }

      id = R.id.driverCallsignsInput;
      TextInputLayout driverCallsignsInput =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (driverCallsignsInput == null) {
        break missingId;
      }

      id = R.id.driversCallsigns;
      AppCompatEditText driversCallsigns =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (driversCallsigns == null) {
        break missingId;
      }

      // If a view with id password exists but is not a TextInputEditText, the cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.password;
      TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.vehicleCallsign;
      AppCompatEditText vehicleCallsign =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleCallsign == null) {
        break missingId;
      }

      id = R.id.vehicleCallsignInput;
      TextInputLayout vehicleCallsignInput =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleCallsignInput == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentQuickActivationBinding((ConstraintLayout) rootView, addDriverButton,
          driverCallsignsInput, driversCallsigns, password, passwordInput, vehicleCallsign,
          vehicleCallsignInput);
    }
    // For example, if vehicleCallsign is absent, id still equals R.id.vehicleCallsign here, so the
    // message ends with that view's package:id/vehicleCallsign resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
