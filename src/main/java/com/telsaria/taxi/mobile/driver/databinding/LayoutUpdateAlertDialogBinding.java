/*
 * Wraps the update alert dialog layout. `inflate` creates the layout with no parent and hands it
 * to `bind`. `bind` looks up the confirm buttons, the description and the title, then returns an
 * object holding the root and two of those views. If any of the three children is absent, `bind`
 * throws instead of returning a partial binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutUpdateAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ButtonsConfirmView buttonsConfirm;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  public LayoutUpdateAlertDialogBinding(@NonNull LinearLayout root,
      @NonNull ButtonsConfirmView buttonsConfirm, @NonNull AppCompatTextView descriptionTextView) {
    this.root = root;
    this.buttonsConfirm = buttonsConfirm;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutUpdateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add it to a dialog or container itself.
    return bind(inflater.inflate(R.layout.layout__update_alert_dialog, null, false));
  }

  @NonNull
  public static LayoutUpdateAlertDialogBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      id = R.id.buttonsConfirm;
      ButtonsConfirmView buttonsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonsConfirm == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The title is required like the others but is not passed to the constructor, so no field
      // refers to it.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutUpdateAlertDialogBinding((LinearLayout) rootView, buttonsConfirm,
          descriptionTextView);
    }
    // Reached only through a break, so id is the first absent child in check order. For example,
    // with buttonsConfirm found and descriptionTextView absent, the message names
    // descriptionTextView and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
