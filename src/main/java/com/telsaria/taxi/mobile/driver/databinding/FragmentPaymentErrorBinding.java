/*
 * Gives typed access to a screen with a ConstraintLayout root holding an image view and two text
 * views. The binding keeps only the two text views, but bind also requires the image view to be
 * present. inflate builds a detached tree and passes it to bind. bind checks the image, the
 * message and then the retry view, and throws naming the first one missing.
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

public final class FragmentPaymentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView placeholderMessage;

  /**
   * Declared as an AppCompatTextView, so the view with this id in the layout must be that type or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView placeholderRetryButton;

  public FragmentPaymentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView placeholderMessage,
      @NonNull AppCompatTextView placeholderRetryButton) {
    this.rootView = rootView;
    this.placeholderMessage = placeholderMessage;
    this.placeholderRetryButton = placeholderRetryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to a parent; the caller is responsible for adding getRoot() to one.
    return bind(inflater.inflate(R.layout.fragment__payment_error, null, false));
  }

  @NonNull
  public static FragmentPaymentErrorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      // placeholderImageView must exist or bind throws, even though the constructor never receives
      // it.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPaymentErrorBinding((ConstraintLayout) rootView, placeholderMessage,
          placeholderRetryButton);
    }
    // If placeholderImageView is absent, id is still R.id.placeholderImageView and the later two
    // views are never looked up, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
