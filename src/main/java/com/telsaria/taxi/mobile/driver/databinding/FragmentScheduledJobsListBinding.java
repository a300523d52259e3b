/*
 * Binds the scheduled-jobs list layout to a typed object whose only stored child is a
 * swipe-refresh container. inflate builds the layout without a parent, and bind looks up the child
 * and throws if it is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentScheduledJobsListBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentScheduledJobsListBinding(ConstraintLayout rootView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentScheduledJobsListBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentScheduledJobsListBinding(root, swipeRefreshLayout);
    }
    // This line is reached only when the swipe-refresh lookup returns null, so id always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentScheduledJobsListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__scheduled_jobs_list, null, false));
  }
}
