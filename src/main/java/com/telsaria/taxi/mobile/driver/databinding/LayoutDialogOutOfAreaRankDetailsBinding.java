package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the out-of-area rank details layout, whose whole content is a single ButtonView root;
 * rootView and button are the same instance, and bind performs no child lookups.
 */
public final class LayoutDialogOutOfAreaRankDetailsBinding implements ViewBinding {

  @NonNull
  public final ButtonView rootView;

  @NonNull
  public final ButtonView button;

  public LayoutDialogOutOfAreaRankDetailsBinding(@NonNull ButtonView rootView,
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
  public static LayoutDialogOutOfAreaRankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, so layout attributes on the root button have no parent to be
    // resolved against until the caller adds it to one.
    return bind(inflater.inflate(R.layout.layout__dialog_out_of_area_rank_details, null, false));
  }

  @NonNull
  public static LayoutDialogOutOfAreaRankDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    ButtonView button = (ButtonView) rootView;

    return new LayoutDialogOutOfAreaRankDetailsBinding((ButtonView) rootView, button);
  }
}
