/*
 * Binds a stop-actions dialog title with a ConstraintLayout root, exposing the stop address text
 * view and a StopLabelView. inflate builds the tree without a parent and passes it to bind. bind
 * resolves the address id first and then the label id. It returns a binding holding both, or
 * throws an exception naming the first id it could not find.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopLabelView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogTitleStopActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stopAddressTextView;

  @NonNull
  public final StopLabelView stopTypeImageView;

  public LayoutDialogTitleStopActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stopAddressTextView, @NonNull StopLabelView stopTypeImageView) {
    this.rootView = rootView;
    this.stopAddressTextView = stopAddressTextView;
    this.stopTypeImageView = stopTypeImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleStopActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is returned detached and the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.layout__dialog_title_stop_actions, null, false));
  }

  @NonNull
  public static LayoutDialogTitleStopActionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The address is checked first; if both views are missing, only stopAddressTextView is
      // reported.
      id = R.id.stopAddressTextView;
      AppCompatTextView stopAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopAddressTextView == null) {
        break missingId;
      }

      // The label is cast to StopLabelView by the generic lookup, so a view of another class under
      // this id fails with ClassCastException.
      id = R.id.stopTypeImageView;
      StopLabelView stopTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw even after both lookups
      // succeed.
      return new LayoutDialogTitleStopActionsBinding((ConstraintLayout) rootView, stopAddressTextView,
          stopTypeImageView);
    }
    // Example: the address view is present and the label view is not, so id holds
    // R.id.stopTypeImageView and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
