/*
 * Wraps the layout__item_job_history layout, which is a ConstraintLayout holding one required
 * JobListItemView. inflate creates the tree without a parent, and bind finds the child, throws if
 * it is absent, and otherwise stores both the root and the child.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.JobListItemView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemJobHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id jobListItemView; its name does not match that id.
   */
  public final JobListItemView jobHistoryListItemView;

  public LayoutItemJobHistoryBinding(ConstraintLayout rootView,
      JobListItemView jobHistoryListItemView) {
    this.rootView = rootView;
    this.jobHistoryListItemView = jobHistoryListItemView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemJobHistoryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_job_history, null, false));
  }

  public static LayoutItemJobHistoryBinding bind(View rootView) {
    // The required child view must exist; otherwise it is reported by its id.
    int id;
    // Only one lookup happens here, so a break always reports R.id.jobListItemView.
    missingId: {
      id = R.id.jobListItemView;
      JobListItemView jobHistoryListItemView = ViewBindings.findChildViewById(rootView, id);
      if (jobHistoryListItemView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutItemJobHistoryBinding((ConstraintLayout) rootView, jobHistoryListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
