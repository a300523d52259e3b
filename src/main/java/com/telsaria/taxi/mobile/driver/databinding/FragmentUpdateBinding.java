/*
 * Gives typed access to twelve required views of one layout and keeps eleven of them as fields:
 * texts, buttons, an error message view, a progress bar, and a progress container with an
 * animation, title and subtitle. inflate builds a detached tree and hands it to bind. bind looks
 * the views up in a fixed order and builds the holder only when all are present; otherwise it
 * throws a NullPointerException that names the first missing id. The fields are final, so each
 * holder stays tied to the one view tree it was built from.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.login.views.LoginErrorMessageView;
import com.telsaria.taxi.mobile.driver.ui.login.views.LoginToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressAnimationView;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentUpdateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView appInfoTextView;

  public final AppCompatButton callControllerButton;

  public final AppCompatTextView downloadProgressTextView;

  public final AppCompatTextView downloadRateTextView;

  public final LoginErrorMessageView errorMessageView;

  /**
   * This ProgressBar is the project's own view type imported from its views package, not
   * android.widget.ProgressBar, so the cast in bind needs that class.
   */
  public final ProgressBar progressBar;

  public final AppCompatButton updateButton;

  public final FrameLayout progressContainer;

  public final ProgressAnimationView progressAnimation;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public FragmentUpdateBinding(ConstraintLayout rootView,
      AppCompatTextView appInfoTextView, AppCompatButton callControllerButton,
      AppCompatTextView downloadProgressTextView,
      AppCompatTextView downloadRateTextView,
      LoginErrorMessageView errorMessageView, ProgressBar progressBar,
      AppCompatButton updateButton, FrameLayout progressContainer,
      ProgressAnimationView progressAnimation, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.appInfoTextView = appInfoTextView;
    this.callControllerButton = callControllerButton;
    this.downloadProgressTextView = downloadProgressTextView;
    this.downloadRateTextView = downloadRateTextView;
    this.errorMessageView = errorMessageView;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
    this.progressContainer = progressContainer;
    this.progressAnimation = progressAnimation;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentUpdateBinding inflate(LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, so the caller must add getRoot to
    // its container.
    return bind(inflater.inflate(R.layout.fragment__update, null, false));
  }

  public static FragmentUpdateBinding bind(View rootView) {
    int id;
    // Each of the twelve lookups breaks out of this block when it finds nothing, which skips the
    // remaining lookups; the throw after the block then reports that one id. For example, if
    // errorMessageView and titleView are both absent, the message names errorMessageView, the
    // earlier of the two.
    missingId: {
      id = R.id.appInfoTextView;
      AppCompatTextView appInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appInfoTextView == null) {
        break missingId;
      }

      id = R.id.callControllerButton;
      AppCompatButton callControllerButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (callControllerButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressTextView;
      AppCompatTextView downloadProgressTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTextView == null) {
        break missingId;
      }

      id = R.id.downloadRateTextView;
      AppCompatTextView downloadRateTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadRateTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageView;
      LoginErrorMessageView errorMessageView =
          (LoginErrorMessageView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The toolbar view is required for bind to succeed but is not passed to the constructor, so
      // this holder offers no field for it.
      id = R.id.toolbarView;
      LoginToolbarView toolbarView = (LoginToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The download animation views that StateObserver type 1 shows.
      id = R.id.progressContainer;
      // The container is cast to FrameLayout, so a different container type in the layout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      ProgressAnimationView progressAnimation = (ProgressAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share the
      // AppCompatTextView type, so a swap would still compile and bind the wrong view.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, appInfoTextView,
          callControllerButton, downloadProgressTextView, downloadRateTextView, errorMessageView,
          progressBar, updateButton, progressContainer, progressAnimation, titleView, subtitleView);
    }
    // Resolves the failing id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
