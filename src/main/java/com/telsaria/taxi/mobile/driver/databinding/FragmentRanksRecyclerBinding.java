/*
 * Binds the ranks list layout: a ConstraintLayout root holding a SwipeRefreshLayout, a
 * CustomTabLayout and a ToolbarView, all exposed as fields. inflate inflates the layout detached
 * and delegates to bind. bind finds the three children in that order and throws a
 * NullPointerException naming the first one absent, so an instance returned by bind has no null
 * field.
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

public final class FragmentRanksRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final CustomTabLayout tabLayout;

  public final ToolbarView toolbarView;

  public FragmentRanksRecyclerBinding(ConstraintLayout rootView,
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

  public static FragmentRanksRecyclerBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached for the caller to attach.
    return bind(inflater.inflate(R.layout.fragment__ranks_recycler, null, false));
  }

  public static FragmentRanksRecyclerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both swipeRefreshLayout and toolbarView are missing, only swipeRefreshLayout is named,
      // because it is checked first.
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

      // The root is cast to ConstraintLayout only after the three lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new FragmentRanksRecyclerBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tabLayout, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
