/*
 * Binds a current address view with the address text, the meeting notes text and a StopLabelView,
 * exposing all three with the root. `bind` checks them in that order and throws with the first
 * absent id. There is no inflate method, so the view must already exist.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopLabelView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewCurrentAddressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final AppCompatTextView meetingNotesTextView;

  /**
   * stopLabelView is filled from the id stopLabelTextView, so the field name and the id differ.
   */
  @NonNull
  public final StopLabelView stopLabelView;

  public ViewCurrentAddressBinding(@NonNull View rootView,
      @NonNull AppCompatTextView addressTextView,
      @NonNull AppCompatTextView meetingNotesTextView, @NonNull StopLabelView stopLabelView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.meetingNotesTextView = meetingNotesTextView;
    this.stopLabelView = stopLabelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentAddressBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      id = R.id.addressTextView;
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.meetingNotesTextView;
      AppCompatTextView meetingNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingNotesTextView == null) {
        break missingId;
      }

      id = R.id.stopLabelTextView;
      // The element with this id must be a StopLabelView or a subclass, or assigning the lookup
      // result throws ClassCastException.
      StopLabelView stopLabelView = ViewBindings.findChildViewById(rootView, id);
      if (stopLabelView == null) {
        break missingId;
      }

      return new ViewCurrentAddressBinding(rootView, addressTextView, meetingNotesTextView,
          stopLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
