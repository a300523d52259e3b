/*
 * Binds the login steps layout, exposing the call controller and login buttons, the device id
 * text, the error message view and the toolbar under a ConstraintLayout root. These ids are a
 * subset of those the login base binding checks, without its extra buttons, registration block and
 * scroll view. bind looks up the five views in order and stops at the first missing one; otherwise
 * it builds an instance with every field set.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.login.views.LoginErrorMessageView;
import com.telsaria.taxi.mobile.driver.ui.login.views.LoginToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginStepsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton callControllerButton;

  public final AppCompatTextView deviceIdTextView;

  public final LoginErrorMessageView errorMessageView;

  public final AppCompatButton loginButton;

  public final LoginToolbarView toolbarView;

  /**
   * Assigns the views without checks. Only bind guarantees that they are non-null.
   */
  public FragmentLoginStepsBinding(ConstraintLayout rootView,
      AppCompatButton callControllerButton, AppCompatTextView deviceIdTextView,
      LoginErrorMessageView errorMessageView, AppCompatButton loginButton,
      LoginToolbarView toolbarView) {
    this.rootView = rootView;
    this.callControllerButton = callControllerButton;
    this.deviceIdTextView = deviceIdTextView;
    this.errorMessageView = errorMessageView;
    this.loginButton = loginButton;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoginStepsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_steps, null, false));
  }

  /**
   * Unlike the login base binding's bind, every view looked up here becomes a field, so nothing is
   * checked that a caller cannot reach.
   */
  public static FragmentLoginStepsBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.callControllerButton;
      AppCompatButton callControllerButton = ViewBindings.findChildViewById(rootView, id);
      if (callControllerButton == null) {
        break missingId;
      }

      id = R.id.deviceIdTextView;
      AppCompatTextView deviceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageView;
      LoginErrorMessageView errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LoginToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // All five views are non-null here. The root cast throws if the layout root is not a
      // ConstraintLayout.
      return new FragmentLoginStepsBinding((ConstraintLayout) rootView, callControllerButton,
          deviceIdTextView, errorMessageView, loginButton, toolbarView);
    }
    // getResourceName turns the saved int id into a readable name. For example, with toolbarView
    // absent but the other four present, the message ends in id/toolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
