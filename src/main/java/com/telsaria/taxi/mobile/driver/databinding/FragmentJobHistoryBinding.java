/*
 * Binds the fragment__job_history layout. It links a swipe-refresh container, a custom tab layout,
 * a time-range label and a toolbar to typed fields. inflate builds the tree detached and bind
 * looks the four children up in declaration order. The first one missing ends the search with a
 * NullPointerException naming its id. The root must be a ConstraintLayout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentJobHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView timeRangeTextView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * No checks are made here; bind is what ensures every reference is present and correctly typed.
   */
  public FragmentJobHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTabLayout tabLayout,
      @NonNull AppCompatTextView timeRangeTextView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.timeRangeTextView = timeRangeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached, so the caller must add it to a parent before it
    // appears.
    return bind(inflater.inflate(R.layout.fragment__job_history, null, false));
  }

  @NonNull
  public static FragmentJobHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      // Casting happens before the null check: a missing view yields null harmlessly, while a view
      // of another class throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      AppCompatTextView timeRangeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This toolbar id is toolbar, not toolbarView as in some other layouts, so the ids in this
      // layout must match exactly.
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentJobHistoryBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          tabLayout, timeRangeTextView, toolbar);
    }
    // Example: if tabLayout is missing, id equals R.id.tabLayout when the block breaks, and
    // timeRangeTextView and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
