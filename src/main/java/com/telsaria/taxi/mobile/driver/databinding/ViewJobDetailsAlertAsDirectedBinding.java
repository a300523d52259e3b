/*
 * Inflates or wraps a ConstraintLayout that shows booked and actual times, a divider, an edit
 * button and an icon. inflate builds the layout detached and passes it to bind, which checks five
 * ids in order. When all are found, it returns a binding holding each of them plus the root;
 * otherwise it throws naming the first absent id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsAlertAsDirectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualTimeTextView;

  @NonNull
  public final AppCompatTextView bookedTimeTextView;

  /**
   * Typed as plain View, so any kind of view under R.id.dividerView satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView editButton;

  /**
   * Filled from the view found under R.id.iconImageVIew, so a layout must use that exact id for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageView iconImageView;

  public ViewJobDetailsAlertAsDirectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actualTimeTextView,
      @NonNull AppCompatTextView bookedTimeTextView, @NonNull View dividerView,
      @NonNull AppCompatImageView editButton, @NonNull AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.actualTimeTextView = actualTimeTextView;
    this.bookedTimeTextView = bookedTimeTextView;
    this.dividerView = dividerView;
    this.editButton = editButton;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobDetailsAlertAsDirectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the view unattached; the caller adds getRoot()
    // to a container.
    return bind(inflater.inflate(R.layout.view__job_details_alert_as_directed, null, false));
  }

  @NonNull
  public static ViewJobDetailsAlertAsDirectedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.actualTimeTextView;
      // If the view found under this id is not an AppCompatTextView, the assignment throws
      // ClassCastException, which bypasses the missing-view message.
      AppCompatTextView actualTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeTextView == null) {
        break missingId;
      }

      id = R.id.bookedTimeTextView;
      AppCompatTextView bookedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookedTimeTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iconImageVIew;
      AppCompatImageView iconImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (iconImageVIew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The arguments follow the
      // constructor's order, and swapping the two text views would still compile.
      return new ViewJobDetailsAlertAsDirectedBinding((ConstraintLayout) rootView,
          actualTimeTextView, bookedTimeTextView, dividerView, editButton, iconImageVIew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
