/*
 * Binds a layout whose root view is itself the status bar, so both fields reference the same
 * StatusBarView object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.main.views.StatusBarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentStatusBarBinding implements ViewBinding {
  @NonNull
  public final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBar;

  public FragmentStatusBarBinding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches the returned StatusBarView.
    return bind(inflater.inflate(R.layout.fragment__status_bar, null, false));
  }

  @NonNull
  public static FragmentStatusBarBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root is cast directly, so statusBar and rootView are one
    // object, and a root of another type throws a ClassCastException.
    StatusBarView statusBar = (StatusBarView) rootView;

    return new FragmentStatusBarBinding((StatusBarView) rootView, statusBar);
  }
}
