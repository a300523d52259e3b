/*
 * Binds a countdown button made of a CountdownProgressView and a text label. It keeps both, plus
 * the root, so callers can reach each directly. `bind` checks the progress view first, then the
 * label, and throws with the first absent id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CountdownProgressView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewCountdownProgressButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Field names differ from the ids looked up. countdownProgressView holds
   * countdownButtonProgressView, and countdownTextView holds countdownButtonTextView, so searching
   * the layout for a field name finds nothing.
   */
  @NonNull
  public final CountdownProgressView countdownProgressView;

  @NonNull
  public final AppCompatTextView countdownTextView;

  public ViewCountdownProgressButtonBinding(@NonNull View rootView,
      @NonNull CountdownProgressView countdownProgressView,
      @NonNull AppCompatTextView countdownTextView) {
    this.rootView = rootView;
    this.countdownProgressView = countdownProgressView;
    this.countdownTextView = countdownTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownProgressButtonBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      id = R.id.countdownButtonProgressView;
      CountdownProgressView countdownProgressView = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressView == null) {
        break missingId;
      }

      id = R.id.countdownButtonTextView;
      AppCompatTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      // Arguments follow lookup order; a missing label is reported only after the progress view
      // was found.
      return new ViewCountdownProgressButtonBinding(rootView, countdownProgressView,
          countdownTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
