/*
 * Checks that a passenger row contains six required child views and wraps its ConstraintLayout
 * root; inflate builds the layout with no parent and hands it to bind. The first absent child
 * stops bind with a NullPointerException naming its resource, and no child is stored, so the
 * binding carries only the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.JobDetailsDividerView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutJobPassengerBinding implements ViewBinding {
  /**
   * Children checked in bind are not kept, so reaching one means looking it up again on this view.
   */
  public final ConstraintLayout root;

  public LayoutJobPassengerBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * With no parent the root comes back detached, so the caller must add it to a container itself.
   */
  public static LayoutJobPassengerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__job_passenger, null, false));
  }

  public static LayoutJobPassengerBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Each null lookup breaks out to the throw below, and reaching the return means all six were
    // found. The order is fixed, so if dividerView and phoneNumberTextView are both absent, the
    // message names dividerView.
    missingId: {
      id = R.id.chatUnreadCounterImageView;
      AppCompatImageView chatUnreadCounterImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadCounterImageView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      JobDetailsDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.passengerActionButton;
      AppCompatImageView passengerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (passengerActionButton == null) {
        break missingId;
      }

      id = R.id.passengerNameTextView;
      AppCompatTextView passengerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTextView == null) {
        break missingId;
      }

      id = R.id.passengerTypeTextView;
      AppCompatTextView passengerTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a missing child is reported before a
      // wrong root type can raise ClassCastException.
      return new LayoutJobPassengerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
