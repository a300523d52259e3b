/*
 * Binds a dialog title layout with a ConstraintLayout root and one required text view for a stop
 * address. inflate builds the tree with no parent and hands it to bind. bind either returns the
 * binding or throws an exception naming the stopAddressTextView id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogTitleChangeToWaitAndReturnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stopAddressTextView;

  public LayoutDialogTitleChangeToWaitAndReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stopAddressTextView) {
    this.rootView = rootView;
    this.stopAddressTextView = stopAddressTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleChangeToWaitAndReturnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is created unattached, so the caller must place it, for example as a dialog's
    // custom title.
    return bind(inflater.inflate(R.layout.layout__dialog_title_change_to_wait_and_return, null, false));
  }

  @NonNull
  public static LayoutDialogTitleChangeToWaitAndReturnBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This is the only required child, so any failure message from this method names this id.
      id = R.id.stopAddressTextView;
      AppCompatTextView stopAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopAddressTextView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though the
      // text view was found.
      return new LayoutDialogTitleChangeToWaitAndReturnBinding((ConstraintLayout) rootView,
          stopAddressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
