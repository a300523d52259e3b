/*
 * Holds typed references to the button and two text views of the balance-recalculating warning
 * layout under a ConstraintLayout root. Callers either inflate the layout through inflate, which
 * passes the fresh tree to bind, or pass an existing tree to bind directly. Both paths end in one
 * constructor call, made only after every required child has been found.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentBalanceRecalculatingWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton checkBalanceButton;

  @NonNull
  public final AppCompatTextView driverNameTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public FragmentBalanceRecalculatingWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton checkBalanceButton, @NonNull AppCompatTextView driverNameTextView,
      @NonNull AppCompatTextView messageTextView) {
    this.rootView = rootView;
    this.checkBalanceButton = checkBalanceButton;
    this.driverNameTextView = driverNameTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceRecalculatingWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__balance_recalculating_warning, null, false));
  }

  @NonNull
  public static FragmentBalanceRecalculatingWarningBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      AppCompatButton checkBalanceButton = ViewBindings.findChildViewById(rootView, R.id.checkBalanceButton);
      if (checkBalanceButton == null) {
        id = R.id.checkBalanceButton;
        break missingId;
      }
      AppCompatTextView driverNameTextView = ViewBindings.findChildViewById(rootView, R.id.driverNameTextView);
      if (driverNameTextView == null) {
        id = R.id.driverNameTextView;
        break missingId;
      }
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
      if (messageTextView == null) {
        id = R.id.messageTextView;
        break missingId;
      }
      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not earlier.
      return new FragmentBalanceRecalculatingWarningBinding((ConstraintLayout) rootView,
          checkBalanceButton, driverNameTextView, messageTextView);
    }
    // For example, if checkBalanceButton is found but driverNameTextView is not, id holds
    // R.id.driverNameTextView and messageTextView is never looked up. The exception then names
    // only driverNameTextView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
