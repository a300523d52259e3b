package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds a layout consisting of one ButtonView, exposed both as rootView and as button, which refer
 * to the same instance; inflate creates it without a parent, and bind casts it.
 */
public final class LayoutDialogMessageButtonBinding implements ViewBinding {

  @NonNull
  public final ButtonView rootView;

  @NonNull
  public final ButtonView button;

  public LayoutDialogMessageButtonBinding(@NonNull ButtonView rootView,
      @NonNull ButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_message_button, null, false));
  }

  @NonNull
  public static LayoutDialogMessageButtonBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be cast without error and stored in both @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ButtonView.
    ButtonView button = (ButtonView) rootView;

    return new LayoutDialogMessageButtonBinding((ButtonView) rootView, button);
  }
}
