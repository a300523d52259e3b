/*
 * Binds the logout layout, a FrameLayout root holding one ProgressLayout. bind finds that single
 * child or throws naming its id, so the error path always reports progressLayout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLogoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressLayout progressLayout;

  public FragmentLogoutBinding(FrameLayout rootView,
      ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLogoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__logout, null, false));
  }

  /**
   * Only one id is ever stored in id, so the message can name nothing but progressLayout.
   */
  public static FragmentLogoutBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The progress layout is a child found by id, not the root
      // itself.
      return new FragmentLogoutBinding((FrameLayout) rootView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
