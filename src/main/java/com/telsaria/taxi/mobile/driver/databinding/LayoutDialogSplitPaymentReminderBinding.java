/*
 * Binds a dialog layout with a LinearLayout root that holds a card text view and a cash text view.
 * inflate builds the tree with no parent and passes it to bind. bind resolves both ids in order
 * and returns the binding, or throws an exception naming the first id it could not resolve.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogSplitPaymentReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cardTextView;

  @NonNull
  public final AppCompatTextView cashTextView;

  public LayoutDialogSplitPaymentReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cardTextView, @NonNull AppCompatTextView cashTextView) {
    this.rootView = rootView;
    this.cardTextView = cardTextView;
    this.cashTextView = cashTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSplitPaymentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached from any parent, so the caller decides where getRoot() is
    // attached.
    return bind(inflater.inflate(R.layout.layout__dialog_split_payment_reminder, null, false));
  }

  @NonNull
  public static LayoutDialogSplitPaymentReminderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The card text is checked first; when both views are missing, the error names cardTextView.
      id = R.id.cardTextView;
      AppCompatTextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.cashTextView;
      AppCompatTextView cashTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutDialogSplitPaymentReminderBinding((LinearLayout) rootView, cardTextView,
          cashTextView);
    }
    // Because id is reassigned before each lookup, it identifies exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
