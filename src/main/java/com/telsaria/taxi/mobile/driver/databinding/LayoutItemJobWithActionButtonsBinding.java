/*
 * Wraps the layout__item_job_with_action_buttons layout, a ConstraintLayout containing a job list
 * item and a row of action and details buttons. It can be inflated either without a parent or
 * against one, optionally attaching the result. bind checks nine child views in a fixed order and
 * throws on the first one missing. The binding stores six of those views plus the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.JobListItemView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemJobWithActionButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView actionButtonImageView;

  public final ConstraintLayout actionButtonLayout;

  public final AppCompatTextView actionButtonTextView;

  public final View buttonsDivider;

  public final ConstraintLayout detailsButtonLayout;

  public final JobListItemView jobListItemView;

  /**
   * The constructor only assigns the views it is given and checks none of them; bind is the path
   * that guarantees they are non-null.
   */
  public LayoutItemJobWithActionButtonsBinding(ConstraintLayout rootView,
      AppCompatImageView actionButtonImageView,
      ConstraintLayout actionButtonLayout,
      AppCompatTextView actionButtonTextView, View buttonsDivider,
      ConstraintLayout detailsButtonLayout, JobListItemView jobListItemView) {
    this.rootView = rootView;
    this.actionButtonImageView = actionButtonImageView;
    this.actionButtonLayout = actionButtonLayout;
    this.actionButtonTextView = actionButtonTextView;
    this.buttonsDivider = buttonsDivider;
    this.detailsButtonLayout = detailsButtonLayout;
    this.jobListItemView = jobListItemView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemJobWithActionButtonsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return bind(inflater.inflate(R.layout.layout__item_job_with_action_buttons, null, false));
  }

  public static LayoutItemJobWithActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root's layout_ attributes become layout params suited to that
    // parent. Passing false keeps inflate from attaching the view, because attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.layout__item_job_with_action_buttons, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. The view
    // is added before bind runs, so if bind throws, the view remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemJobWithActionButtonsBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id holding the id just searched. For example, if the
    // first four children are found but buttonsLayout is missing, the exception names
    // buttonsLayout, and the detailsButton and jobListItemView lookups never run.
    missingId: {
      id = R.id.actionButtonImageView;
      AppCompatImageView actionButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonImageView == null) {
        break missingId;
      }

      id = R.id.actionButtonLayout;
      ConstraintLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.actionButtonTextView;
      AppCompatTextView actionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTextView == null) {
        break missingId;
      }

      id = R.id.buttonsDivider;
      View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDivider == null) {
        break missingId;
      }

      // buttonsLayout, detailsButtonImageView and detailsButtonTextView must exist for bind to
      // succeed, but they are not stored in the binding.
      id = R.id.buttonsLayout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.detailsButtonImageView;
      AppCompatImageView detailsButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonImageView == null) {
        break missingId;
      }

      id = R.id.detailsButtonLayout;
      ConstraintLayout detailsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonLayout == null) {
        break missingId;
      }

      id = R.id.detailsButtonTextView;
      AppCompatTextView detailsButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonTextView == null) {
        break missingId;
      }

      id = R.id.jobListItemView;
      JobListItemView jobListItemView = ViewBindings.findChildViewById(rootView, id);
      if (jobListItemView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemJobWithActionButtonsBinding((ConstraintLayout) rootView,
          actionButtonImageView, actionButtonLayout, actionButtonTextView, buttonsDivider,
          detailsButtonLayout, jobListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
