/*
 * Binds a map screen layout. Its ConstraintLayout root holds a bottom-sheet LinearLayout, a
 * FloatingActionButton and a LinearLayout for the legend, a ProgressLayout and a ToolbarView.
 * inflate inflates the layout detached and delegates to bind. bind checks seven children by id in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Holds the views of fragment__velrenix_heat_zone_map. Five children are exposed, but bind also
 * requires mapContainer and pointInfoClusterContainer.
 */
public final class FragmentVelrenixTorlaTixMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout bottomSheet;

  public final FloatingActionButton legendButton;

  public final LinearLayout legendLayout;

  public final ProgressLayout progressLayout;

  public final ToolbarView toolbarView;

  /**
   * Keeps the five child views and the root without null checks. Only bind ensures that each of
   * them was found.
   */
  public FragmentVelrenixTorlaTixMapBinding(ConstraintLayout rootView,
      LinearLayout bottomSheet, FloatingActionButton legendButton,
      LinearLayout legendLayout, ProgressLayout progressLayout,
      ToolbarView toolbarView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.legendButton = legendButton;
    this.legendLayout = legendLayout;
    this.progressLayout = progressLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVelrenixTorlaTixMapBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // container.
    return bind(inflater.inflate(R.layout.fragment__velrenix_heat_zone_map, null, false));
  }

  public static FragmentVelrenixTorlaTixMapBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both bottomSheet and progressLayout reports
      // bottomSheet.
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.legendButton;
      FloatingActionButton legendButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (legendButton == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // This lookup only proves that the FrameLayout exists. No field keeps it, so code that needs
      // it must find it again from getRoot().
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.pointInfoClusterContainer;
      // If a view with this id exists but is not a FragmentContainerView, the cast throws
      // ClassCastException instead of the missing-view error.
      FragmentContainerView pointInfoClusterContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (pointInfoClusterContainer == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass. A root of another class fails here
      // with ClassCastException.
      return new FragmentVelrenixTorlaTixMapBinding((ConstraintLayout) rootView, bottomSheet,
          legendButton, legendLayout, progressLayout, toolbarView);
    }
    // For example, if progressLayout is absent, the five checks before it pass and the sixth
    // breaks. The message names progressLayout, and toolbarView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
