/*
 * Wraps the landscape hamburger buttons container, a LinearLayout root with no required children.
 * bind only checks the root for null and casts it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutHamburgerButtonsContainerLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHamburgerButtonsContainerLandscapeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * With a null parent and attachToRoot false, the result is detached, so the caller must add
   * getRoot to a container.
   */
  public static LayoutHamburgerButtonsContainerLandscapeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__hamburger_buttons_container_landscape, null, false));
  }

  /**
   * Null throws a NullPointerException with the message rootView, and a non-LinearLayout throws
   * ClassCastException.
   */
  public static LayoutHamburgerButtonsContainerLandscapeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout view = (LinearLayout) rootView;
    return new LayoutHamburgerButtonsContainerLandscapeBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
