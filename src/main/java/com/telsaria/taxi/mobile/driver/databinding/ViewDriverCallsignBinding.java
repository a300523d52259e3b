/*
 * Inflates or wraps a RelativeLayout with a callsign title and a remove button. inflate creates
 * the layout detached and passes it to bind, which checks callsignTitle and then removeButton
 * before returning a binding that keeps only the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewDriverCallsignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewDriverCallsignBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverCallsignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is not attached anywhere until the caller adds getRoot() to a
    // view group.
    return bind(inflater.inflate(R.layout.view__driver_callsign, null, false));
  }

  @NonNull
  public static ViewDriverCallsignBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.callsignTitle;
      AppCompatTextView callsignTitle = ViewBindings.findChildViewById(rootView, id);
      if (callsignTitle == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new ViewDriverCallsignBinding((RelativeLayout) rootView);
    }
    // Reached only through a break; with callsignTitle found but removeButton absent, id is
    // R.id.removeButton and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
