/*
 * Binds an app event panel made of an event list inside a scroll view, a progress bar, close and
 * info icons, and a notification area. `bind` finds all six children and exposes every one as a
 * field, so callers can reach each directly. No inflate method exists, so `bind` is the only entry
 * point and needs a view that was already created.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewAppEventBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout appEventsListLayout;

  @NonNull
  public final ScrollView appEventsScrollView;

  @NonNull
  public final AppCompatImageView closeIconImageView;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final AppCompatImageView infoIconImageView;

  @NonNull
  public final LinearLayout notificationLayout;

  public ViewAppEventBinding(@NonNull View rootView, @NonNull LinearLayout appEventsListLayout,
      @NonNull ScrollView appEventsScrollView, @NonNull AppCompatImageView closeIconImageView,
      @NonNull ProgressBar eventProgress, @NonNull AppCompatImageView infoIconImageView,
      @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.appEventsListLayout = appEventsListLayout;
    this.appEventsScrollView = appEventsScrollView;
    this.closeIconImageView = closeIconImageView;
    this.eventProgress = eventProgress;
    this.infoIconImageView = infoIconImageView;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppEventBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // The six lookups run in the order the fields are declared, so the first missing child in
      // that order is the one named in the exception.
      id = R.id.appEventsListLayout;
      LinearLayout appEventsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (appEventsListLayout == null) {
        break missingId;
      }

      id = R.id.appEventsScrollView;
      ScrollView appEventsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appEventsScrollView == null) {
        break missingId;
      }

      id = R.id.closeIconImageView;
      AppCompatImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.eventProgress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      id = R.id.infoIconImageView;
      AppCompatImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoIconImageView == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping the two LinearLayout or
      // the two AppCompatImageView arguments would still compile, yet would attach the fields to
      // the wrong views.
      return new ViewAppEventBinding(rootView, appEventsListLayout, appEventsScrollView,
          closeIconImageView, eventProgress, infoIconImageView, notificationLayout);
    }
    // getResourceName turns the int id back into its full resource name, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
