package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the finish-job-status selection layout. Its LinearLayout root is also exposed as
 * statusLayout, so both fields refer to one view and bind needs no child lookups.
 */
public final class LayoutDialogSelectFinishJobStatusBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusLayout;

  public LayoutDialogSelectFinishJobStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectFinishJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_select_finish_job_status, null, false));
  }

  @NonNull
  public static LayoutDialogSelectFinishJobStatusBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, since the later casts would accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout statusLayout = (LinearLayout) rootView;

    return new LayoutDialogSelectFinishJobStatusBinding((LinearLayout) rootView, statusLayout);
  }
}
