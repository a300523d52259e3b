/*
 * Gives the scheduled-jobs screen typed access to its views. bind looks up each required child by
 * id under a given root and builds an instance from what it finds. inflate creates the layout with
 * no parent and passes it to bind. A missing view ends bind with a NullPointerException that names
 * the first id that failed.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentScheduledJobsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final CustomTabLayout tabLayout;

  public final AppCompatTextView timeRangeTextView;

  public final ToolbarView toolbarView;

  public FragmentScheduledJobsBinding(ConstraintLayout rootView, CustomTabLayout tabLayout,
      AppCompatTextView timeRangeTextView, ToolbarView toolbarView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.timeRangeTextView = timeRangeTextView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentScheduledJobsBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, which leaves id set to the view that
    // was not found.
    missingId: {
      // bind throws if this container is absent, even though no field keeps it.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      AppCompatTextView timeRangeTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentScheduledJobsBinding((ConstraintLayout) rootView, tabLayout,
          timeRangeTextView, toolbarView);
    }
    // If only tabLayout were absent, id would be R.id.tabLayout here, and the message would end
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentScheduledJobsBinding inflate(LayoutInflater inflater) {
    // The root comes back unattached to any parent, so the caller adds getRoot() to a container
    // itself.
    return bind(inflater.inflate(R.layout.fragment__scheduled_jobs, null, false));
  }
}
