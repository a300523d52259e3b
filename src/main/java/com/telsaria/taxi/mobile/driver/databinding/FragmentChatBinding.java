/*
 * Binds the chat screen: a ConstraintLayout root with a search toolbar, a message-entry box with
 * an edit text and send button, a templates floating button, and an error notification with a
 * message and retry button. bind checks eleven children in a fixed order and stores nine of them.
 * The error notification's background and image view must exist but are not exposed. Callers use
 * the fields only after inflate or bind has returned successfully.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View enterMessageBoxBgView;

  @NonNull
  public final AppCompatEditText enterMessageEditText;

  @NonNull
  public final ConstraintLayout errorNotificationLayout;

  @NonNull
  public final AppCompatTextView errorNotificationMessageTextView;

  @NonNull
  public final AppCompatImageView errorNotificationRetryButton;

  /**
   * A Material FloatingActionButton, so it supports show() and hide() as well as plain click
   * handling.
   */
  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final ConstraintLayout sendMessageLayout;

  @NonNull
  public final FloatingActionButton templatesFloatingButton;

  @NonNull
  public final SearchToolbarView toolbar;

  /**
   * Takes nine views plus the root. errorNotificationBg and errorNotificationImageView have no
   * parameter, so a binding built directly never references them.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View enterMessageBoxBgView, @NonNull AppCompatEditText enterMessageEditText,
      @NonNull ConstraintLayout errorNotificationLayout,
      @NonNull AppCompatTextView errorNotificationMessageTextView,
      @NonNull AppCompatImageView errorNotificationRetryButton,
      @NonNull FloatingActionButton sendButton, @NonNull ConstraintLayout sendMessageLayout,
      @NonNull FloatingActionButton templatesFloatingButton, @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.enterMessageBoxBgView = enterMessageBoxBgView;
    this.enterMessageEditText = enterMessageEditText;
    this.errorNotificationLayout = errorNotificationLayout;
    this.errorNotificationMessageTextView = errorNotificationMessageTextView;
    this.errorNotificationRetryButton = errorNotificationRetryButton;
    this.sendButton = sendButton;
    this.sendMessageLayout = sendMessageLayout;
    this.templatesFloatingButton = templatesFloatingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the fragment__chat tree detached, with no parent, and binds it; the caller attaches
    // getRoot() where needed.
    return bind(inflater.inflate(R.layout.fragment__chat, null, false));
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      View enterMessageBoxBgView = ViewBindings.findChildViewById(rootView, R.id.enterMessageBoxBgView);
      if (enterMessageBoxBgView == null) {
        id = R.id.enterMessageBoxBgView;
        break missingId;
      }
      AppCompatEditText enterMessageEditText = ViewBindings.findChildViewById(rootView, R.id.enterMessageEditText);
      if (enterMessageEditText == null) {
        id = R.id.enterMessageEditText;
        break missingId;
      }
      // errorNotificationBg and errorNotificationImageView are presence checks only: a layout
      // missing either fails binding, though neither view is kept.
      View errorNotificationBg = ViewBindings.findChildViewById(rootView, R.id.errorNotificationBg);
      if (errorNotificationBg == null) {
        id = R.id.errorNotificationBg;
        break missingId;
      }
      AppCompatImageView errorNotificationImageView = ViewBindings.findChildViewById(rootView, R.id.errorNotificationImageView);
      if (errorNotificationImageView == null) {
        id = R.id.errorNotificationImageView;
        break missingId;
      }
      ConstraintLayout errorNotificationLayout = ViewBindings.findChildViewById(rootView, R.id.errorNotificationLayout);
      if (errorNotificationLayout == null) {
        id = R.id.errorNotificationLayout;
        break missingId;
      }
      AppCompatTextView errorNotificationMessageTextView = ViewBindings.findChildViewById(rootView, R.id.errorNotificationMessageTextView);
      if (errorNotificationMessageTextView == null) {
        id = R.id.errorNotificationMessageTextView;
        break missingId;
      }
      AppCompatImageView errorNotificationRetryButton = ViewBindings.findChildViewById(rootView, R.id.errorNotificationRetryButton);
      if (errorNotificationRetryButton == null) {
        id = R.id.errorNotificationRetryButton;
        break missingId;
      }
      // findChildViewById's generic result is cast to FloatingActionButton on assignment. A view
      // of another class under this id throws ClassCastException rather than reaching the
      // missing-id path.
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
      if (sendButton == null) {
        id = R.id.sendButton;
        break missingId;
      }
      ConstraintLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, R.id.sendMessageLayout);
      if (sendMessageLayout == null) {
        id = R.id.sendMessageLayout;
        break missingId;
      }
      FloatingActionButton templatesFloatingButton = ViewBindings.findChildViewById(rootView, R.id.templatesFloatingButton);
      if (templatesFloatingButton == null) {
        id = R.id.templatesFloatingButton;
        break missingId;
      }
      // The toolbar is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      return new FragmentChatBinding((ConstraintLayout) rootView, enterMessageBoxBgView,
          enterMessageEditText, errorNotificationLayout, errorNotificationMessageTextView,
          errorNotificationRetryButton, sendButton, sendMessageLayout, templatesFloatingButton,
          toolbar);
    }
    // For example, if only sendMessageLayout is absent, the eight lookups before it succeed and
    // templatesFloatingButton and toolbar are skipped. The message then ends with
    // sendMessageLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
