/*
 * Wraps a layout whose root is a single ButtonView, so both fields point to that one view and bind
 * does no child lookup.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogFinishJobConfirmButtonBinding implements ViewBinding {

  public final ButtonView root;

  public final ButtonView buttons;

  public LayoutDialogFinishJobConfirmButtonBinding(ButtonView root, ButtonView buttons) {
    this.root = root;
    this.buttons = buttons;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogFinishJobConfirmButtonBinding inflate(LayoutInflater inflater) {
    // Inflates detached, so the caller attaches getRoot() to its container.
    return bind(inflater.inflate(R.layout.layout__dialog_finish_job_confirm_button, null, false));
  }

  public static LayoutDialogFinishJobConfirmButtonBinding bind(View rootView) {
    // A null root fails fast with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ButtonView raises ClassCastException here.
    return new LayoutDialogFinishJobConfirmButtonBinding((ButtonView) rootView, (ButtonView) rootView);
  }
}
