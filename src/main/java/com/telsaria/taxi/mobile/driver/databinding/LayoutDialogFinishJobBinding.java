/*
 * Binds the finish-job dialog layout: a LinearLayout root containing three LinearLayouts whose ids
 * end in Button, plus two AppCompatTextViews. inflate builds the detached tree, and bind resolves
 * all five children by id, in the order the constructor takes them, before casting the root. The
 * first missing child ends the lookups, and the method throws with its resource name instead of
 * returning a partly filled binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogFinishJobBinding implements ViewBinding {

  public final LinearLayout root;

  /**
   * Typed as LinearLayout, so the view under this id in the layout must be a LinearLayout or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  public final LinearLayout finishStatusButton;

  public final AppCompatTextView finishStatusButtonTextView;

  public final LinearLayout jobDetailsButton;

  public final LinearLayout paymentButton;

  public final AppCompatTextView paymentButtonTextView;

  public LayoutDialogFinishJobBinding(LinearLayout root, LinearLayout finishStatusButton,
      AppCompatTextView finishStatusButtonTextView,
      LinearLayout jobDetailsButton,
      LinearLayout paymentButton,
      AppCompatTextView paymentButtonTextView) {
    this.root = root;
    this.finishStatusButton = finishStatusButton;
    this.finishStatusButtonTextView = finishStatusButtonTextView;
    this.jobDetailsButton = jobDetailsButton;
    this.paymentButton = paymentButton;
    this.paymentButtonTextView = paymentButtonTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogFinishJobBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached; the caller attaches
    // getRoot().
    return bind(inflater.inflate(R.layout.layout__dialog_finish_job, null, false));
  }

  public static LayoutDialogFinishJobBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Five sequential lookups share one id variable. If jobDetailsButton is missing, id is
    // R.id.jobDetailsButton when the break lands after the block, and paymentButton is never
    // searched.
    missingId: {
      id = R.id.finishStatusButton;
      LinearLayout finishStatusButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (finishStatusButton == null) {
        break missingId;
      }

      id = R.id.finishStatusButtonTextView;
      AppCompatTextView finishStatusButtonTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (finishStatusButtonTextView == null) {
        break missingId;
      }

      id = R.id.jobDetailsButton;
      LinearLayout jobDetailsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsButton == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      LinearLayout paymentButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentButtonTextView;
      AppCompatTextView paymentButtonTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonTextView == null) {
        break missingId;
      }

      // All five children are non-null here; only the root cast to LinearLayout remains to fail.
      return new LayoutDialogFinishJobBinding((LinearLayout) rootView, finishStatusButton,
          finishStatusButtonTextView, jobDetailsButton, paymentButton, paymentButtonTextView);
    }
    // getResourceName gives the entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
