/*
 * Gives typed access to a screen with a ConstraintLayout root, two image views and a name text
 * view. inflate turns the layout resource into a detached view tree and hands it to bind. bind
 * checks the three children in a fixed order: back image, logo image, then name text. It builds
 * the binding only when every lookup succeeds, and otherwise throws a NullPointerException naming
 * the first absent id.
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

public final class FragmentMeetingBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  public FragmentMeetingBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree is not attached to any parent, so the caller must add getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.fragment__meeting_board, null, false));
  }

  @NonNull
  public static FragmentMeetingBoardBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      id = R.id.backImageView;
      // Each lookup's result is cast to the declared type on assignment, so a view with this id
      // but of another class fails with ClassCastException rather than a null.
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMeetingBoardBinding((ConstraintLayout) rootView, backImageView,
          logoImageView, nameTextView);
    }
    // For example, if backImageView and logoImageView are found but nameTextView is not, id still
    // holds R.id.nameTextView, and the message ends with its name in package:id/nameTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
