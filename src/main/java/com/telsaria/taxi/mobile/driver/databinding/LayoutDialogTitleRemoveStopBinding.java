/*
 * Binds a stop-removal dialog title with a ConstraintLayout root and exposes a StopLabelView.
 * inflate creates the tree with no parent and passes it to bind. bind requires a stop address text
 * view and the label view, in that order. It throws an exception naming the first missing id. The
 * address view is checked but no field keeps it.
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

public final class LayoutDialogTitleRemoveStopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StopLabelView stopTypeImageView;

  public LayoutDialogTitleRemoveStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull StopLabelView stopTypeImageView) {
    this.rootView = rootView;
    this.stopTypeImageView = stopTypeImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleRemoveStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root must be attached by the caller.
    return bind(inflater.inflate(R.layout.layout__dialog_title_remove_stop, null, false));
  }

  @NonNull
  public static LayoutDialogTitleRemoveStopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The address text view must exist for bind to succeed, but it is not handed to the
      // constructor, so the binding has no field for it.
      id = R.id.stopAddressTextView;
      AppCompatTextView stopAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopAddressTextView == null) {
        break missingId;
      }

      // The id is stopTypeImageView, but the view found under it is typed as StopLabelView.
      id = R.id.stopTypeImageView;
      StopLabelView stopTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeImageView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children are found.
      return new LayoutDialogTitleRemoveStopBinding((ConstraintLayout) rootView, stopTypeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
