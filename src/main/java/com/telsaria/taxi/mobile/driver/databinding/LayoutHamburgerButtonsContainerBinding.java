/*
 * Wraps the portrait hamburger buttons container, a LinearLayout with no required children.
 * inflate creates it without a parent, and bind only checks and casts the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutHamburgerButtonsContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHamburgerButtonsContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutHamburgerButtonsContainerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__hamburger_buttons_container, null, false));
  }

  /**
   * A null root is rejected with a NullPointerException whose message is rootView. Any other root
   * that is not a LinearLayout throws ClassCastException at the cast.
   */
  public static LayoutHamburgerButtonsContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout view = (LinearLayout) rootView;
    return new LayoutHamburgerButtonsContainerBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
