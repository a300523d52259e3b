package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Gives typed access to the join-rank dialog layout, whose ConstraintLayout root contains a
 * RecyclerView exposed as services. inflate creates the tree without a parent and passes it to
 * bind. bind requires both a title text view and the RecyclerView to be present before building
 * the binding, and throws otherwise.
 */
public final class LayoutDialogJoinRankBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView services;

  public LayoutDialogJoinRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView services) {
    this.rootView = rootView;
    this.services = services;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogJoinRankBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_join_rank, null, false));
  }

  @NonNull
  public static LayoutDialogJoinRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // requiredTitle must be present for bind to succeed, but only its presence is checked; the
      // constructor takes just the root and services.
      id = R.id.requiredTitle;
      AppCompatTextView requiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredTitle == null) {
        break missingId;
      }

      id = R.id.services;
      RecyclerView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      return new LayoutDialogJoinRankBinding((ConstraintLayout) rootView, services);
    }
    // id holds whichever lookup failed first, so a layout missing both views reports
    // requiredTitle, not services.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
