/*
 * Gives typed access to a screen whose root is a LinearLayout, but the binding exposes only its
 * RecyclerView. bind still checks a header layout and three text views, and a missing one makes it
 * throw, so the layout must keep them all for the binding to be built. inflate produces a detached
 * tree and passes it to bind. Lookups run in a fixed order, and the first missing required id is
 * the one reported.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false leave the tree detached; the caller attaches getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.fragment__menu, null, false));
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      // balanceTextView, headerLayout, jobCountTextView and ratingTextView must each be present or
      // bind throws, yet none of them is passed to the constructor; only recyclerView is kept.
      id = R.id.balanceTextView;
      AppCompatTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The dividers are looked up but not required.
      ViewBindings.findChildViewById(rootView, R.id.jobCountLeftDividerView);
      ViewBindings.findChildViewById(rootView, R.id.jobCountRightDividerView);

      id = R.id.jobCountTextView;
      AppCompatTextView jobCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      AppCompatTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMenuBinding((LinearLayout) rootView, recyclerView);
    }
    // If every view before recyclerView is found but recyclerView is not, id holds
    // R.id.recyclerView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
