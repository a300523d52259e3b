/*
 * Binds the fragment__common_recycler layout to typed view references. inflate builds the view
 * tree with no parent and passes its root to bind. bind finds four children by id and wraps them,
 * with the root, in an immutable holder. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that view. A layout edit that drops one of these ids therefore fails
 * on the first bind, not later through a null field.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.IndeterminateProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentCommonRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final IndeterminateProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topShadowView;

  /**
   * Stores the references as given, without checks; bind is the path that makes sure each is
   * present and of the expected type.
   */
  public FragmentCommonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadowView, @NonNull IndeterminateProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, so whoever
    // shows it has to add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment__common_recycler, null, false));
  }

  @NonNull
  public static FragmentCommonRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so that after a break the code below the
    // block names exactly the view that was missing.
    missingId: {
      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      IndeterminateProgressBar progressBar = (IndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCommonRecyclerBinding((ConstraintLayout) rootView, bottomShadowView,
          progressBar, recyclerView, topShadowView);
    }
    // Example: if bottomShadowView and progressBar are found but recyclerView is not, id still
    // holds R.id.recyclerView, and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
