/*
 * Wraps the compatible service item, whose root is itself a TextView. getRoot returns that
 * TextView, and there are no child views to check.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemCompatibleServiceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutItemCompatibleServiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemCompatibleServiceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_compatible_service, null, false));
  }

  /**
   * Only null is rejected, with a NullPointerException whose message is rootView. Any other
   * argument that is not a TextView throws ClassCastException at the cast.
   */
  public static LayoutItemCompatibleServiceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new LayoutItemCompatibleServiceBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
