/*
 * Binds the add parcel receiver dialog layout: a ConstraintLayout root with name and phone edit
 * texts, both exposed as fields. bind also requires a divider and a phone icon that it does not
 * keep. It reports the first absent id in the order divider, name, phone, icon, and only then
 * casts the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogAddParcelReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatEditText phoneEditText;

  public LayoutDialogAddParcelReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatEditText phoneEditText) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddParcelReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_add_parcel_receiver, null, false));
  }

  @NonNull
  public static LayoutDialogAddParcelReceiverBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if it and nameEditText are both absent, the message names dividerView.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // Required for bind to succeed but never stored; callers who need it must look it up under
      // getRoot().
      id = R.id.phoneIconImageView;
      AppCompatImageView phoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconImageView == null) {
        break missingId;
      }

      // Only the two edit texts reach the constructor. The cast after all four checks means a
      // wrong root type throws ClassCastException.
      return new LayoutDialogAddParcelReceiverBinding((ConstraintLayout) rootView, nameEditText,
          phoneEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
