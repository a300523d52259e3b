/*
 * Binds the chat rooms screen but exposes only its ConstraintLayout root and search toolbar. bind
 * still requires five error-notification views to be present, one of them a ConstraintLayout
 * Group. This enforces the layout's shape even though none of those five views can be reached
 * through the binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.SearchToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentChatRoomsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchToolbarView toolbar;

  /**
   * Only the toolbar is passed, so the notification views found by bind are dropped once bind
   * returns.
   */
  public FragmentChatRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__chat_rooms, null, false));
  }

  @NonNull
  public static FragmentChatRoomsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      View errorNotificationBg = ViewBindings.findChildViewById(rootView, R.id.errorNotificationBg);
      if (errorNotificationBg == null) {
        id = R.id.errorNotificationBg;
        break missingId;
      }
      // A Group is a ConstraintLayout helper that applies visibility to the views it references;
      // here it must simply exist, like the others.
      Group errorNotificationGroup = ViewBindings.findChildViewById(rootView, R.id.errorNotificationGroup);
      if (errorNotificationGroup == null) {
        id = R.id.errorNotificationGroup;
        break missingId;
      }
      AppCompatImageView errorNotificationImageView = ViewBindings.findChildViewById(rootView, R.id.errorNotificationImageView);
      if (errorNotificationImageView == null) {
        id = R.id.errorNotificationImageView;
        break missingId;
      }
      // Declared as plain TextView, unlike the AppCompat image views around it, so any TextView
      // subclass under this id passes.
      TextView errorNotificationMessageTextView = ViewBindings.findChildViewById(rootView, R.id.errorNotificationMessageTextView);
      if (errorNotificationMessageTextView == null) {
        id = R.id.errorNotificationMessageTextView;
        break missingId;
      }
      AppCompatImageView errorNotificationRetryButton = ViewBindings.findChildViewById(rootView, R.id.errorNotificationRetryButton);
      if (errorNotificationRetryButton == null) {
        id = R.id.errorNotificationRetryButton;
        break missingId;
      }
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // All six lookups must succeed before this line, and the cast to ConstraintLayout is the
      // last step that can fail.
      return new FragmentChatRoomsBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
