/*
 * Binds a layout whose only kept reference is its ConstraintLayout root. bind still requires a
 * child with the voiceControlIndicator id and throws a NullPointerException naming that id when it
 * is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentVoiceControlBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentVoiceControlBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVoiceControlBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__voice_control, null, false));
  }

  public static FragmentVoiceControlBinding bind(View rootView) {
    // The indicator is looked up only to check that it exists and the result is discarded, so
    // callers must look it up themselves if they need it.
    if (ViewBindings.findChildViewById(rootView, R.id.voiceControlIndicator) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.voiceControlIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentVoiceControlBinding((ConstraintLayout) rootView);
  }
}
