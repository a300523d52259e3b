/*
 * Resolves the children of an inflated status bar and stores nine of them for callers, including
 * the custom StatusTextView for driver status. bind looks up eleven ids in order, stopping at the
 * first absent one and throwing NullPointerException with its resource name; leftLayout and
 * rightLayout must exist but are not kept. getRoot returns the view passed to bind.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.main.views.StatusTextView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewStatusBarBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  public final View rootView;

  public final AppCompatTextView batteryLevelView;

  public final AppCompatImageView bgBottomLeftImageView;

  public final AppCompatImageView bgBottomRightImageView;

  public final View bgBottomView;

  public final View bgView;

  public final AppCompatTextView callSignTextView;

  /**
   * Typed as the app's StatusTextView, so bind's cast fails if the layout puts a different class
   * under this id.
   */
  public final StatusTextView driverStatusTextView;

  public final LinearLayout notificationLayout;

  public final AppCompatTextView timeTextView;

  /**
   * Takes the nine stored children; leftLayout and rightLayout have no field, so there is no
   * parameter for them.
   */
  public ViewStatusBarBinding(View rootView,
      AppCompatTextView batteryLevelView,
      AppCompatImageView bgBottomLeftImageView,
      AppCompatImageView bgBottomRightImageView, View bgBottomView,
      View bgView, AppCompatTextView callSignTextView,
      StatusTextView driverStatusTextView,
      LinearLayout notificationLayout,
      AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.batteryLevelView = batteryLevelView;
    this.bgBottomLeftImageView = bgBottomLeftImageView;
    this.bgBottomRightImageView = bgBottomRightImageView;
    this.bgBottomView = bgBottomView;
    this.bgView = bgView;
    this.callSignTextView = callSignTextView;
    this.driverStatusTextView = driverStatusTextView;
    this.notificationLayout = notificationLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Never returns null: it either builds the binding from all eleven lookups or throws.
   */
  public static ViewStatusBarBinding bind(View rootView) {
    // Tracks the id under lookup, so the error after the labeled block names exactly the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.batteryLevelView;
      AppCompatTextView batteryLevelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelView == null) {
        break missingId;
      }

      id = R.id.bgBottomLeftImageView;
      AppCompatImageView bgBottomLeftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBottomLeftImageView == null) {
        break missingId;
      }

      id = R.id.bgBottomRightImageView;
      AppCompatImageView bgBottomRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBottomRightImageView == null) {
        break missingId;
      }

      id = R.id.bgBottomView;
      View bgBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomView == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.callSignTextView;
      AppCompatTextView callSignTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (callSignTextView == null) {
        break missingId;
      }

      id = R.id.driverStatusTextView;
      StatusTextView driverStatusTextView = (StatusTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverStatusTextView == null) {
        break missingId;
      }

      // Required container: its absence aborts bind as for any stored view, though the found
      // instance is then dropped.
      id = R.id.leftLayout;
      ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // Same as leftLayout: checked, cast to LinearLayout, and not stored.
      id = R.id.rightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ViewStatusBarBinding(rootView, batteryLevelView, bgBottomLeftImageView,
          bgBottomRightImageView, bgBottomView, bgView, callSignTextView, driverStatusTextView,
          notificationLayout, timeTextView);
    }
    // For example, if notificationLayout is missing, the eight lookups before it succeed, id
    // equals R.id.notificationLayout here, and rightLayout and timeTextView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
