/*
 * Wraps a layout whose root is itself the ButtonsConfirmView, so bind needs no child lookup and
 * fills both fields with the same object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogBottomButtonsBinding implements ViewBinding {

  public final ButtonsConfirmView root;

  public final ButtonsConfirmView buttons;

  public LayoutDialogBottomButtonsBinding(ButtonsConfirmView root, ButtonsConfirmView buttons) {
    this.root = root;
    this.buttons = buttons;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogBottomButtonsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_bottom_buttons, null, false));
  }

  public static LayoutDialogBottomButtonsBinding bind(View rootView) {
    // Unlike the id-based binds, a null root fails here with a plain message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // root and buttons are one instance, and a root of another type raises ClassCastException.
    return new LayoutDialogBottomButtonsBinding((ButtonsConfirmView) rootView, (ButtonsConfirmView) rootView);
  }
}
