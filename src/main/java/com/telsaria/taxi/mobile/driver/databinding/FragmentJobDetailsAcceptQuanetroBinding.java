/*
 * Binds the fragment__job_details_accept_quanetro layout. inflate produces a detached tree, and
 * bind looks up a Space, a countdown ProgressBar and a QuanetroView under the root. Only the two
 * required views are stored, together with the root. The first required view that is missing ends
 * the lookups and is reported by resource name in a NullPointerException.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds fragment__job_details_accept_quanetro. center may be absent, but countdownProgressBar and
 * quanetroView are required.
 */
public final class FragmentJobDetailsAcceptQuanetroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar countdownProgressBar;

  @NonNull
  public final QuanetroView quanetroView;

  /**
   * Stores the three references without checking them, so bind is the normal way to build an
   * instance.
   */
  public FragmentJobDetailsAcceptQuanetroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar countdownProgressBar, @NonNull QuanetroView quanetroView) {
    this.rootView = rootView;
    this.countdownProgressBar = countdownProgressBar;
    this.quanetroView = quanetroView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobDetailsAcceptQuanetroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment__job_details_accept_quanetro, null, false));
  }

  @NonNull
  public static FragmentJobDetailsAcceptQuanetroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: looked up without a null check
      Space center = (Space) ViewBindings.findChildViewById(rootView, R.id.center);

      // id is first assigned here, after the center lookup, so a missing Space can never reach the
      // error path.
      id = R.id.countdownProgressBar;
      ProgressBar countdownProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressBar == null) {
        break missingId;
      }

      id = R.id.quanetroView;
      // Casting happens before the null check; a QuanetroView id bound to some other class throws
      // ClassCastException.
      QuanetroView quanetroView = (QuanetroView) ViewBindings.findChildViewById(rootView, id);
      if (quanetroView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new FragmentJobDetailsAcceptQuanetroBinding((ConstraintLayout) rootView,
          countdownProgressBar, quanetroView);
    }
    // id here is always countdownProgressBar or quanetroView, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if countdownProgressBar is missing, the message names it and quanetroView is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
