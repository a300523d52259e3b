/*
 * Binds a layout whose root is itself a MainStatusButton, so rootView and statusButton hold the
 * same object and no child lookup happens.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.main.views.MainStatusButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentMainStatusButtonBinding implements ViewBinding {
  public final MainStatusButton rootView;

  public final MainStatusButton statusButton;

  public FragmentMainStatusButtonBinding(MainStatusButton rootView,
      MainStatusButton statusButton) {
    this.rootView = rootView;
    this.statusButton = statusButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMainStatusButtonBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__main_status_button, null, false));
  }

  /**
   * A null root throws NullPointerException with the message rootView before any cast. A root of
   * another type throws ClassCastException at the first cast.
   */
  public static FragmentMainStatusButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MainStatusButton statusButton = (MainStatusButton) rootView;

    // Both arguments are the same view, so configuring statusButton changes the view that getRoot
    // returns.
    return new FragmentMainStatusButtonBinding((MainStatusButton) rootView, statusButton);
  }
}
