/*
 * Binds a dialog title layout with a ConstraintLayout root, exposing a title text view and a
 * waiting-time text view. inflate builds the tree without a parent and passes it to bind. bind
 * checks three ids in order: icon, title, waiting time. It throws for the first one that is
 * missing. The icon is required for the binding to succeed, but no field keeps it.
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

public final class LayoutDialogTitleEditWaitingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView waitingTimeTextView;

  public LayoutDialogTitleEditWaitingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView waitingTimeTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.waitingTimeTextView = waitingTimeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleEditWaitingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is responsible for putting getRoot() into the
    // dialog.
    return bind(inflater.inflate(R.layout.layout__dialog_title_edit_waiting_time, null, false));
  }

  @NonNull
  public static LayoutDialogTitleEditWaitingTimeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The icon image is looked up only to confirm it exists; it is not passed to the
      // constructor, so the binding exposes no field for it.
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The waiting-time view is the last lookup; if it is missing while the other two exist, the
      // error names waitingTimeTextView.
      id = R.id.waitingTimeTextView;
      AppCompatTextView waitingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups have passed, so a wrong
      // root type surfaces as a ClassCastException, not as a missing-id error.
      return new LayoutDialogTitleEditWaitingTimeBinding((ConstraintLayout) rootView, titleTextView,
          waitingTimeTextView);
    }
    // Example: if the icon is missing, id is still R.id.iconImageView, and the error names it even
    // when the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
