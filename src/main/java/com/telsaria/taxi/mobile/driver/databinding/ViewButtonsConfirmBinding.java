/*
 * Checks that a confirm button pair view holds a delimiter and negative and positive ButtonView
 * children, then wraps the root without storing them. `bind` is the only entry point and expects
 * the view to exist already.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewButtonsConfirmBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewButtonsConfirmBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonsConfirmBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // The delimiter only has to be some View; any widget type with this id satisfies the check.
      id = R.id.buttonsConfirmView_delimiterView;
      View buttonsConfirmViewDelimiterView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsConfirmViewDelimiterView == null) {
        break missingId;
      }

      id = R.id.buttonsConfirmView_negativeButtonView;
      ButtonView buttonsConfirmViewNegativeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsConfirmViewNegativeButtonView == null) {
        break missingId;
      }

      // Both buttons must be ButtonView or a subclass. A different widget with either id fails at
      // assignment with a ClassCastException rather than the missing-view error.
      id = R.id.buttonsConfirmView_positiveButtonView;
      ButtonView buttonsConfirmViewPositiveButtonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsConfirmViewPositiveButtonView == null) {
        break missingId;
      }

      return new ViewButtonsConfirmBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
