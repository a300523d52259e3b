package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds a message layout whose root is an AppCompatTextView and exposes it twice, as rootView and
 * as textView, both pointing to the same object.
 */
public final class LayoutDialogMessageBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public LayoutDialogMessageBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_message, null, false));
  }

  @NonNull
  public static LayoutDialogMessageBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before the casts, which would otherwise pass null
    // through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view; a root of any other class throws ClassCastException here.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new LayoutDialogMessageBinding((AppCompatTextView) rootView, textView);
  }
}
