/*
 * Binds the bids screen, exposing only its ConstraintLayout root and a required ToolbarView.
 * getRoot narrows its return type to ConstraintLayout, so callers get the typed root without a
 * cast.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentBidsRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentBidsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  /**
   * Covariant return: this still satisfies ViewBinding.getRoot(), which declares View.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__bids_recycler, null, false));
  }

  @NonNull
  public static FragmentBidsRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before the toolbar lookup. A root of another type therefore fails with
      // ClassCastException even when the toolbar exists, and never reaches the missing-id message.
      ConstraintLayout root = (ConstraintLayout) rootView;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      return new FragmentBidsRecyclerBinding(root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
