/*
 * Binds the fragment__job_seen layout. inflate creates the tree detached and bind resolves its
 * children into a holder for the root, confirmButton and countdownProgressBar. bind checks
 * confirmButton, countdownProgressBar and titleTextView in that order and throws a
 * NullPointerException naming the first one that is absent. centerGuide may be missing without
 * error.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CountdownProgressButton;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentCyveVikBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountdownProgressButton confirmButton;

  @NonNull
  public final ProgressBar countdownProgressBar;

  /**
   * No checks here; only bind verifies that both children exist and have the declared types.
   */
  public FragmentCyveVikBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownProgressButton confirmButton, @NonNull ProgressBar countdownProgressBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countdownProgressBar = countdownProgressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCyveVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller places getRoot() in
    // its own container.
    return bind(inflater.inflate(R.layout.fragment__job_seen, null, false));
  }

  @NonNull
  public static FragmentCyveVikBinding bind(@NonNull View rootView) {
    int id;
    // The centerGuide lookup never sets id, so that view can never appear in the exception
    // message. If a view with that id exists but is not a Guideline, the cast throws
    // ClassCastException.
    missingId: {
      // Optional view: looked up without a null check
      Guideline centerGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.centerGuide);

      id = R.id.confirmButton;
      CountdownProgressButton confirmButton = (CountdownProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countdownProgressBar;
      ProgressBar countdownProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressBar == null) {
        break missingId;
      }

      // titleTextView is still required: without it bind throws, even when confirmButton and the
      // progress bar were both found.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCyveVikBinding((ConstraintLayout) rootView, confirmButton,
          countdownProgressBar);
    }
    // id holds whichever required id failed first. For example, a layout lacking
    // countdownProgressBar yields a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
