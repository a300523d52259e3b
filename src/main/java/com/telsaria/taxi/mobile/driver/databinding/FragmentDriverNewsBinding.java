/*
 * Binds the fragment__driver_news layout. inflate builds the tree detached and hands its root to
 * bind. bind walks six ids in a fixed order, from errorLayout through toolbarView, and keeps the
 * root plus four of the children in public final fields. The first id with no matching child ends
 * the walk, and a NullPointerException carries that id's resource name. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentDriverNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final AppCompatImageView retryButton;

  @NonNull
  public final AppCompatTextView timeRangeTextView;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Assigns the five references directly; nothing here rejects a wrong or missing view, which is
   * why construction normally goes through bind.
   */
  public FragmentDriverNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull AppCompatImageView retryButton,
      @NonNull AppCompatTextView timeRangeTextView, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.retryButton = retryButton;
    this.timeRangeTextView = timeRangeTextView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's own layout parameters are not applied against any container
    // until the caller adds it to one.
    return bind(inflater.inflate(R.layout.fragment__driver_news, null, false));
  }

  @NonNull
  public static FragmentDriverNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks to the same error path,
    // and only a full pass reaches the return.
    missingId: {
      id = R.id.errorLayout;
      // A missing view casts to null harmlessly. A present view of another class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // errorMessageTextView and ic_network_error must be present as well, or bind fails before it
      // reaches retryButton.
      id = R.id.errorMessageTextView;
      AppCompatTextView errorMessageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.ic_network_error;
      AppCompatImageView icNetworkError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icNetworkError == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Here retryButton is typed as an image view, so the layout must use AppCompatImageView or a
      // subclass under that id.
      AppCompatImageView retryButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      AppCompatTextView timeRangeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentDriverNewsBinding((ConstraintLayout) rootView, errorLayout, retryButton,
          timeRangeTextView, toolbarView);
    }
    // Example: with errorLayout present but errorMessageTextView absent, id equals
    // R.id.errorMessageTextView, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
