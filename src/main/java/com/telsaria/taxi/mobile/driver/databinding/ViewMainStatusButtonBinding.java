/*
 * Binds the main status button layout: a button, a status text, a swipe image and two plain views
 * for sliding and the swipe area, all under a RelativeLayout root. inflate creates the layout
 * detached and passes its root to bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first one absent. Otherwise it stores them with the root cast to
 * RelativeLayout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewMainStatusButtonBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton button;

  /**
   * slideView and swipeArea are typed as plain View, so bind casts neither of them and any view
   * class with those IDs passes.
   */
  public final View slideView;

  public final AppCompatTextView statusText;

  public final View swipeArea;

  public final AppCompatImageView swipeView;

  public ViewMainStatusButtonBinding(RelativeLayout rootView,
      AppCompatButton button, View slideView,
      AppCompatTextView statusText, View swipeArea,
      AppCompatImageView swipeView) {
    this.rootView = rootView;
    this.button = button;
    this.slideView = slideView;
    this.statusText = statusText;
    this.swipeArea = swipeArea;
    this.swipeView = swipeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewMainStatusButtonBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent and not attached, so the caller must add getRoot to
    // its own container.
    return bind(inflater.inflate(R.layout.view__main_status_button, null, false));
  }

  public static ViewMainStatusButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.slideView;
      View slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.swipeArea;
      View swipeArea = ViewBindings.findChildViewById(rootView, id);
      if (swipeArea == null) {
        break missingId;
      }

      id = R.id.swipeView;
      AppCompatImageView swipeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all five lookups succeed. A root of another
      // type then throws ClassCastException instead of the missing-ID error.
      return new ViewMainStatusButtonBinding((RelativeLayout) rootView, button, slideView,
          statusText, swipeArea, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
