/*
 * Binds the edit-passenger dialog layout, exposing the name and phone edit texts under a
 * ConstraintLayout root. bind looks up four children by id in a fixed order and requires all four,
 * but stores only the two edit texts. If any of the four is missing, bind throws with that id's
 * resource name.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogEditPassengerBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatEditText nameEditText;

  public final AppCompatEditText phoneEditText;

  public LayoutDialogEditPassengerBinding(
          ConstraintLayout root,
          AppCompatEditText nameEditText,
          AppCompatEditText phoneEditText) {
    this.root = root;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogEditPassengerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_edit_passenger, null, false));
  }

  public static LayoutDialogEditPassengerBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // dividerView is checked first, so its absence is reported even if later views are also
      // missing. It is fetched as a plain View, so any view type passes.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AppCompatEditText phoneEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // This image view must be present and of type AppCompatImageView for bind to succeed,
      // although the binding does not retain it.
      id = R.id.phoneIconImageView;
      AppCompatImageView phoneIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneIconImageView == null) {
        break missingId;
      }

      return new LayoutDialogEditPassengerBinding((ConstraintLayout) rootView,
              nameEditText, phoneEditText);
    }
    // Converts the failed id to its resource name; for example, a missing phone field yields a
    // message ending in id/phoneEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
