/*
 * Checks that an inflated layout contains six required views, then wraps only its LinearLayout
 * root. The six are a background image, a background layout, a button, a content layout, and
 * message and title texts. inflate builds a detached tree and hands it to bind. If any view is
 * missing, bind throws a NullPointerException naming the first id it could not find.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutAlertButtonNotificationEndBinding implements ViewBinding {
  /**
   * This is the only field; the child views that bind checks are not exposed, so callers must look
   * them up from this root.
   */
  public final LinearLayout rootView;

  public LayoutAlertButtonNotificationEndBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAlertButtonNotificationEndBinding inflate(LayoutInflater inflater) {
    // The tree is inflated detached, so the caller must add getRoot to a parent.
    return bind(inflater.inflate(R.layout.layout__alert_button_notification_end, null, false));
  }

  public static LayoutAlertButtonNotificationEndBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out to the throw. For example, if the
    // button and the title are both missing, the message names the button's id.
    missingId: {
      id = R.id.gpsNotificationLayout_bgImageView;
      AppCompatImageView gpsNotificationLayoutBgImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutBgImageView == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_bgLayout;
      LinearLayout gpsNotificationLayoutBgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutBgLayout == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_button;
      AppCompatButton gpsNotificationLayoutButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutButton == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_contentLayout;
      LinearLayout gpsNotificationLayoutContentLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutContentLayout == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_messageTextView;
      AppCompatTextView gpsNotificationLayoutMessageTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutMessageTextView == null) {
        break missingId;
      }

      id = R.id.gpsNotificationLayout_titleTextView;
      AppCompatTextView gpsNotificationLayoutTitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsNotificationLayoutTitleTextView == null) {
        break missingId;
      }

      // All six views were found, but only the root is kept, cast to LinearLayout; the cast throws
      // ClassCastException for any other root type.
      return new LayoutAlertButtonNotificationEndBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
