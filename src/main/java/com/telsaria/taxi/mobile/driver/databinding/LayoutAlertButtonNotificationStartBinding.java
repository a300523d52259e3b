/*
 * Wraps the alert-button notification start layout, whose root is a LinearLayout, either by
 * inflating that layout or by taking a view that was already inflated. Both paths end in bind.
 * bind returns only after all six child views are found, yet it keeps none of them, so callers
 * reach the children through getRoot().
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutAlertButtonNotificationStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the root as given and checks nothing, so a binding built here directly does not promise
   * that the six children exist.
   */
  public LayoutAlertButtonNotificationStartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertButtonNotificationStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree detached, and no parent supplies
    // layout params for its root; the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layout__alert_button_notification_start, null, false));
  }

  @NonNull
  public static LayoutAlertButtonNotificationStartBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the first view that
    // was not found, and the lookups after it never run.
    missingId: {
      // No field stores any of these six views, but removing one from the layout still makes bind
      // throw.
      id = R.id.gpsNotificationLayout_bgImageView;
      AppCompatImageView gpsNotificationLayoutBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutBgImageView == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_bgLayout;
      LinearLayout gpsNotificationLayoutBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutBgLayout == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_button;
      AppCompatButton gpsNotificationLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutButton == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_contentLayout;
      LinearLayout gpsNotificationLayoutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutContentLayout == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_messageTextView;
      AppCompatTextView gpsNotificationLayoutMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutMessageTextView == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_titleTextView;
      AppCompatTextView gpsNotificationLayoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutTitleTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException and not the missing-view message.
      return new LayoutAlertButtonNotificationStartBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
