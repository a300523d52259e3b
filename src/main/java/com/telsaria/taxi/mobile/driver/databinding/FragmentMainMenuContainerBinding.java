/*
 * Binds the main menu container layout, whose FrameLayout root is the only view exposed; there are
 * no children to look up.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentMainMenuContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FragmentMainMenuContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMainMenuContainerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__main_menu_container, null, false));
  }

  /**
   * Null is rejected explicitly with a NullPointerException whose message is rootView, and a
   * non-null root that is not a FrameLayout fails at the cast.
   */
  public static FragmentMainMenuContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainMenuContainerBinding((FrameLayout) rootView);
  }
}
