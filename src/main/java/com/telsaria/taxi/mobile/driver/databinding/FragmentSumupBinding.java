/*
 * Gives typed access to the views of a fragment layout with an action button, a close button and a
 * loading area holding a progress bar and a title. inflate builds a detached tree and passes it to
 * bind. bind looks up eight child views in a fixed order and builds the holder only when all are
 * present; the first id found missing is named in a NullPointerException. Six of those views are
 * kept as final fields.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.IndeterminateProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSumupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final AppCompatButton closeButton;

  public final LinearLayout loadingLayout;

  public final AppCompatTextView messageTextView;

  /**
   * This is the project's own IndeterminateProgressBar type, so the cast in bind needs the layout
   * to use this class or a subclass of it.
   */
  public final IndeterminateProgressBar progressBar;

  public final AppCompatTextView progressTitle;

  public FragmentSumupBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, AppCompatButton closeButton,
      LinearLayout loadingLayout, AppCompatTextView messageTextView,
      IndeterminateProgressBar progressBar, AppCompatTextView progressTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.loadingLayout = loadingLayout;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.progressTitle = progressTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSumupBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the returned tree is detached and the caller must add
    // getRoot to a container.
    return bind(inflater.inflate(R.layout.fragment__sumup, null, false));
  }

  public static FragmentSumupBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw after it, and id still holds the failed
    // lookup's id. For example, a missing closeButton makes the message name closeButton even if
    // later views are also absent.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This view and the logo looked up last must be present for bind to succeed, but neither is
      // stored, so no field exposes them.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      IndeterminateProgressBar progressBar =
          (IndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      AppCompatTextView progressTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.sumupLogo;
      AppCompatImageView sumupLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sumupLogo == null) {
        break missingId;
      }

      return new FragmentSumupBinding((ConstraintLayout) rootView, actionButton, closeButton,
          loadingLayout, messageTextView, progressBar, progressTitle);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
