/*
 * Binds a toolbar layout by looking up its counter text, left action image, right action button
 * and title under a given root, and exposes them as fields. bind stops at the first of these four
 * ids that is absent and throws NullPointerException naming it; otherwise it passes all four to
 * the constructor. The right action button is the app's ToolbarButton, not a plain image view.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewToolbarBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView counterTextView;

  public final AppCompatImageView leftActionButton;

  /**
   * Cast to ToolbarButton in bind, so a layout that uses another view class under this id fails
   * with ClassCastException.
   */
  public final ToolbarButton rightActionButton;

  public final AppCompatTextView titleTextView;

  public ViewToolbarBinding(View rootView, AppCompatTextView counterTextView,
      AppCompatImageView leftActionButton, ToolbarButton rightActionButton,
      AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.leftActionButton = leftActionButton;
    this.rightActionButton = rightActionButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups run counter, left, right, title; for example, with only the title missing, id is
   * R.id.titleTextView at the throw after three successful lookups.
   */
  public static ViewToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.counterTextView;
      AppCompatTextView counterTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.leftActionButton;
      AppCompatImageView leftActionButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftActionButton == null) {
        break missingId;
      }

      id = R.id.rightActionButton;
      ToolbarButton rightActionButton = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView, counterTextView, leftActionButton, rightActionButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
