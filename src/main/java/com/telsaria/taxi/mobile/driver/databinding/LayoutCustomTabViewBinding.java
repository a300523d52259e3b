/*
 * Binds a tab view layout whose root is held as a plain View, and exposes the arrow, counter,
 * title, background, divider and container views as fields. There is no inflate method, so the
 * root must be supplied by the caller. bind checks fourteen ids in order and reports the first
 * absent one. It never casts the root, and three of its lookups (a FrameLayout and two Guidelines)
 * serve only as presence checks.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutCustomTabViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final View bottomLeftBg;

  @NonNull
  public final View bottomRightBg;

  @NonNull
  public final AppCompatTextView counter;

  /**
   * Filled from the view whose id is layout, not from an id of this name; renaming the field or
   * that id must keep this mapping in bind.
   */
  @NonNull
  public final View containerLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topDividerLeft;

  @NonNull
  public final View topDividerRight;

  @NonNull
  public final View topLeftBg;

  @NonNull
  public final View topRightBg;

  @NonNull
  public final View verticalDividerView;

  /**
   * Most parameters share the type View, so only their position decides which field receives which
   * view; the call in bind must follow this order exactly.
   */
  public LayoutCustomTabViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull View bottomLeftBg,
      @NonNull View bottomRightBg, @NonNull AppCompatTextView counter,
      @NonNull View containerLayout, @NonNull AppCompatTextView title,
      @NonNull View topDividerLeft, @NonNull View topDividerRight, @NonNull View topLeftBg,
      @NonNull View topRightBg, @NonNull View verticalDividerView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.bottomLeftBg = bottomLeftBg;
    this.bottomRightBg = bottomRightBg;
    this.counter = counter;
    this.containerLayout = containerLayout;
    this.title = title;
    this.topDividerLeft = topDividerLeft;
    this.topDividerRight = topDividerRight;
    this.topLeftBg = topLeftBg;
    this.topRightBg = topRightBg;
    this.verticalDividerView = verticalDividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabViewBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    // Ids are tried in this order. For example, with counter and title both absent, the message
    // names counter and title is not looked up.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bottomLeftBg;
      View bottomLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBg == null) {
        break missingId;
      }

      id = R.id.bottomRightBg;
      View bottomRightBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBg == null) {
        break missingId;
      }

      // Must be present, but no field keeps it, so callers reach it only through getRoot().
      id = R.id.clickableLayout;
      FrameLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline only serves as a positioning reference for other views. Both
      // guidelines here are required yet not stored.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // This lookup is the one that supplies the containerLayout field.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDividerLeft;
      View topDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLeft == null) {
        break missingId;
      }

      id = R.id.topDividerRight;
      View topDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (topDividerRight == null) {
        break missingId;
      }

      id = R.id.topLeftBg;
      View topLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBg == null) {
        break missingId;
      }

      id = R.id.topRightBg;
      View topRightBg = ViewBindings.findChildViewById(rootView, id);
      if (topRightBg == null) {
        break missingId;
      }

      id = R.id.verticalDividerView;
      View verticalDividerView = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerView == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is passed on without a cast, so any View subclass is accepted as the root.
      return new LayoutCustomTabViewBinding(rootView, arrowImageView, bottomLeftBg, bottomRightBg,
          counter, layout, title, topDividerLeft, topDividerRight, topLeftBg, topRightBg,
          verticalDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
