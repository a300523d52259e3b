/*
 * Wraps a view as its root and looks up no children; with no inflate method, the caller must pass
 * a view it already holds.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutCircleWidgetViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutCircleWidgetViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleWidgetViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, which is why this explicit null check is here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCircleWidgetViewBinding(rootView);
  }
}
