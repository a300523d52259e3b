/*
 * Binds a placeholder layout with an image, a message and a retry text view inside a
 * ConstraintLayout root. `inflate` builds it detached, and `bind` checks the three children, then
 * exposes them together with the root.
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

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewBasePlaceholderRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView placeholderImageView;

  @NonNull
  public final AppCompatTextView placeholderMessage;

  /**
   * placeholderRetryButton is typed as an AppCompatTextView, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView placeholderRetryButton;

  /**
   * The root is the last parameter here, after the three children; callers building this directly
   * must keep that order.
   */
  public ViewBasePlaceholderRecyclerBinding(@NonNull AppCompatImageView placeholderImageView,
      @NonNull AppCompatTextView placeholderMessage,
      @NonNull AppCompatTextView placeholderRetryButton,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.placeholderImageView = placeholderImageView;
    this.placeholderMessage = placeholderMessage;
    this.placeholderRetryButton = placeholderRetryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewBasePlaceholderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view__base_placeholder_recycler, null, false));
  }

  @NonNull
  public static ViewBasePlaceholderRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      id = R.id.placeholderImageView;
      AppCompatImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderMessage;
      AppCompatTextView placeholderMessage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMessage == null) {
        break missingId;
      }

      id = R.id.placeholderRetryButton;
      AppCompatTextView placeholderRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderRetryButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all checks pass, so a missing child is
      // reported before a wrong root type could be detected.
      return new ViewBasePlaceholderRecyclerBinding(placeholderImageView, placeholderMessage,
          placeholderRetryButton, (ConstraintLayout) rootView);
    }
    // id still holds the lookup that failed. For example, it is R.id.placeholderMessage when the
    // image exists but the message does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
