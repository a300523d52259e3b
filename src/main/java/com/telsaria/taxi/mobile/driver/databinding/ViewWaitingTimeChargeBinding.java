/*
 * Binds the waiting time charge layout, keeping the three value text views for charge, chargeable
 * waiting time and total waiting time. bind also requires three label text views and a
 * ConstraintLayout Barrier, looked up in order but not stored; any absent id among the seven ends
 * bind with a NullPointerException naming it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Holds the root and the three value views; labels and the barrier are reached, if needed, through
 * getRoot.
 */
public final class ViewWaitingTimeChargeBinding implements ViewBinding {
  public final View rootView;

  public final TextView charge;

  public final TextView chargeableWaitingTime;

  public final TextView totalWaitingTime;

  public ViewWaitingTimeChargeBinding(View rootView, TextView charge,
      TextView chargeableWaitingTime, TextView totalWaitingTime) {
    this.rootView = rootView;
    this.charge = charge;
    this.chargeableWaitingTime = chargeableWaitingTime;
    this.totalWaitingTime = totalWaitingTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, a layout lacking only labelBottomBarrier fails after four successful lookups,
   * before either total waiting time view is checked.
   */
  public static ViewWaitingTimeChargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.charge;
      TextView charge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.chargeLabel;
      TextView chargeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeLabel == null) {
        break missingId;
      }

      id = R.id.chargeableWaitingTime;
      TextView chargeableWaitingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeableWaitingTime == null) {
        break missingId;
      }

      id = R.id.chargeableWaitingTimeLabel;
      TextView chargeableWaitingTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeableWaitingTimeLabel == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper positioned from the views it references; it is
      // required here like the text views but dropped after the check.
      id = R.id.labelBottomBarrier;
      Barrier labelBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (labelBottomBarrier == null) {
        break missingId;
      }

      id = R.id.totalWaitingTime;
      TextView totalWaitingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalWaitingTime == null) {
        break missingId;
      }

      id = R.id.totalWaitingTimeLabel;
      TextView totalWaitingTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalWaitingTimeLabel == null) {
        break missingId;
      }

      // Only the three value views go to the constructor; the four other found views are
      // discarded.
      return new ViewWaitingTimeChargeBinding(rootView, charge, chargeableWaitingTime,
          totalWaitingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
