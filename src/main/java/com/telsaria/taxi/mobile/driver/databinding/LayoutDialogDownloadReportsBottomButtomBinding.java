/*
 * Wraps a layout whose root view is the ButtonsConfirmView itself, so no id lookup is needed and
 * both fields refer to that one view.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogDownloadReportsBottomButtomBinding implements ViewBinding {

  public final ButtonsConfirmView root;

  public final ButtonsConfirmView buttons;

  public LayoutDialogDownloadReportsBottomButtomBinding(ButtonsConfirmView root, ButtonsConfirmView buttons) {
    this.root = root;
    this.buttons = buttons;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogDownloadReportsBottomButtomBinding inflate(
          LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach; the caller must place getRoot() into
    // its container.
    return bind(inflater.inflate(R.layout.layout__dialog_download_reports_bottom_buttom, null, false));
  }

  public static LayoutDialogDownloadReportsBottomButtomBinding bind(View rootView) {
    // A null root is rejected up front with a message naming the parameter, rather than the
    // missing-id message the lookup-based binds use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ButtonsConfirmView raises ClassCastException here.
    return new LayoutDialogDownloadReportsBottomButtomBinding(
            (ButtonsConfirmView) rootView,
            (ButtonsConfirmView) rootView);
  }
}
