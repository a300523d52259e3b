/*
 * Binds a layout whose ConstraintLayout root holds a SwipeRefreshLayout, a CustomTabLayout and a
 * ToolbarView. These are the same child types and ids as the ranks binding, but they are inflated
 * from a different layout resource. inflate inflates the layout detached and delegates to bind.
 * bind resolves the children in order and throws a NullPointerException carrying the resource name
 * of the first one missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Holds the views of fragment__velrenix_heat_zone, rooted at a ConstraintLayout. All three
 * children must exist for bind to return.
 */
public final class FragmentVelrenixTorlaTixBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final CustomTabLayout tabLayout;

  public final ToolbarView toolbarView;

  public FragmentVelrenixTorlaTixBinding(ConstraintLayout rootView,
      SwipeRefreshLayout swipeRefreshLayout, CustomTabLayout tabLayout,
      ToolbarView toolbarView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVelrenixTorlaTixBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent or attachment, so the returned root belongs to no
    // hierarchy yet.
    return bind(inflater.inflate(R.layout.fragment__velrenix_heat_zone, null, false));
  }

  public static FragmentVelrenixTorlaTixBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If swipeRefreshLayout is present but tabLayout is not, the second check breaks with id
      // equal to R.id.tabLayout, and toolbarView is never searched.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new FragmentVelrenixTorlaTixBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tabLayout, toolbarView);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
