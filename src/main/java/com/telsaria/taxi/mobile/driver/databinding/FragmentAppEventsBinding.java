/*
 * Wraps a FrameLayout root and its one required AppEventsView child so callers reach the events
 * view through a field instead of looking it up. inflate builds the fragment__app_events tree and
 * hands it to bind, which resolves the child and either returns the binding or throws an exception
 * naming the missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentAppEventsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppEventsView eventsView;

  public FragmentAppEventsBinding(@NonNull FrameLayout rootView,
      @NonNull AppEventsView eventsView) {
    this.rootView = rootView;
    this.eventsView = eventsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must attach getRoot() to a
    // container itself.
    return bind(inflater.inflate(R.layout.fragment__app_events, null, false));
  }

  @NonNull
  public static FragmentAppEventsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      AppEventsView eventsView = ViewBindings.findChildViewById(rootView, R.id.eventsView);
      if (eventsView == null) {
        id = R.id.eventsView;
        break missingId;
      }
      return new FragmentAppEventsBinding((FrameLayout) rootView, eventsView);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
