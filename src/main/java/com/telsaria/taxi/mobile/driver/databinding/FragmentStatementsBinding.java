/*
 * Binds the statements screen layout, which holds a toolbar and two fragment containers, to typed
 * fields. inflate builds the tree without a parent and passes it to bind. bind confirms that each
 * required child exists before constructing the binding, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentStatementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This binding holds only the container view; it does not add a fragment to it.
   */
  @NonNull
  public final FragmentContainerView selectPeriodContainer;

  @NonNull
  public final FragmentContainerView statementsRecyclerContainer;

  /**
   * Bound from the child with id toolbarView, not toolbar.
   */
  @NonNull
  public final SettingsToolbarView toolbar;

  public FragmentStatementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView selectPeriodContainer,
      @NonNull FragmentContainerView statementsRecyclerContainer,
      @NonNull SettingsToolbarView toolbar) {
    this.rootView = rootView;
    this.selectPeriodContainer = selectPeriodContainer;
    this.statementsRecyclerContainer = statementsRecyclerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached, so the caller must add getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.fragment__statements, null, false));
  }

  @NonNull
  public static FragmentStatementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delimiter must be present for binding to succeed but is not stored on the binding.
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // The guideline is optional, so a missing one is not reported.
      Guideline middleGuideLine = ViewBindings.findChildViewById(rootView, R.id.middleGuideLine);

      id = R.id.selectPeriodContainer;
      FragmentContainerView selectPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodContainer == null) {
        break missingId;
      }

      id = R.id.statementsRecyclerContainer;
      FragmentContainerView statementsRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementsRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws a
      // ClassCastException.
      return new FragmentStatementsBinding((ConstraintLayout) rootView, selectPeriodContainer,
          statementsRecyclerContainer, toolbar);
    }
    // id still holds the failing lookup's id because each break follows right after id is
    // assigned. The guideline lookup never sets id, so its id can never appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
