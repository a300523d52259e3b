/*
 * Binds the fragment__job_details layout, whose root is a CoordinatorLayout holding two
 * LinearLayouts. inflate creates the tree detached and passes it to bind. bind casts the root,
 * then requires detailsBehaviorLayout and sheetLayout in that order. It throws a
 * NullPointerException naming the first one missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentJobDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root into both parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout detailsBehaviorLayout;

  @NonNull
  public final LinearLayout sheetLayout;

  public FragmentJobDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout detailsBehaviorLayout,
      @NonNull LinearLayout sheetLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsBehaviorLayout = detailsBehaviorLayout;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so its CoordinatorLayout is placed in a container by the
    // caller.
    return bind(inflater.inflate(R.layout.fragment__job_details, null, false));
  }

  @NonNull
  public static FragmentJobDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned. A root of another class throws ClassCastException at
      // once, before any child lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.detailsBehaviorLayout;
      LinearLayout detailsBehaviorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches only below the root, so an id on the root itself would not
      // match here.
      if (detailsBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.sheetLayout;
      LinearLayout sheetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      return new FragmentJobDetailsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          detailsBehaviorLayout, sheetLayout);
    }
    // Example: a layout without sheetLayout passes the first lookup, then breaks with id equal to
    // R.id.sheetLayout, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
