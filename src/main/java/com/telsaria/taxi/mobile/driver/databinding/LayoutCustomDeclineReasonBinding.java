/*
 * Wraps the custom decline reason layout, whose root is itself a CustomEditText, so the binding
 * holds only that one view and no children. inflate builds the tree detached and passes it to
 * bind, which rejects null and casts.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.CustomEditText;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutCustomDeclineReasonBinding implements ViewBinding {
  @NonNull
  public final CustomEditText rootView;

  public LayoutCustomDeclineReasonBinding(@NonNull CustomEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDeclineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__custom_decline_reason, null, false));
  }

  @NonNull
  public static LayoutCustomDeclineReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; no missing-view message is possible
    // because no child ids are checked.
    CustomEditText view = (CustomEditText) rootView;
    return new LayoutCustomDeclineReasonBinding(view);
  }
}
