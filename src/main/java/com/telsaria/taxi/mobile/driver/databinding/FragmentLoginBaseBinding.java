/*
 * Wraps the inflated login base screen so callers reach its buttons, device id text, error message
 * view, toolbar and scroll view through typed final fields instead of repeated lookups. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent; when all are found, it passes them to the
 * constructor. The fields are final, so one instance stays tied to one view tree, and getRoot
 * returns the ConstraintLayout that a caller attaches to the screen.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.login.views.LoginErrorMessageView;
import com.telsaria.taxi.mobile.driver.ui.login.views.LoginToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginBaseBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it was given to ConstraintLayout, so this is the very
   * object passed to bind, and getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton callControllerButton;

  public final AppCompatTextView deviceIdTextView;

  public final LoginErrorMessageView errorMessageView;

  public final AppCompatButton loginButton;

  public final AppCompatButton payDebtButton;

  /**
   * Typed as a ConstraintLayout rather than a button. bind checks its icon and title children for
   * presence but stores no field for them.
   */
  public final ConstraintLayout registrationButton;

  public final AppCompatButton scanQrButton;

  public final NestedScrollView scrollView;

  public final AppCompatButton stripeRegistrationButton;

  public final LoginToolbarView toolbarView;

  public final AppCompatButton updateButton;

  /**
   * Stores the views as given, without checks. bind calls it only after every lookup succeeded, so
   * instances built there hold no null field, while a direct caller could pass nulls.
   */
  public FragmentLoginBaseBinding(ConstraintLayout rootView,
      AppCompatButton callControllerButton, AppCompatTextView deviceIdTextView,
      LoginErrorMessageView errorMessageView, AppCompatButton loginButton,
      AppCompatButton payDebtButton, ConstraintLayout registrationButton,
      AppCompatButton scanQrButton, NestedScrollView scrollView,
      AppCompatButton stripeRegistrationButton, LoginToolbarView toolbarView,
      AppCompatButton updateButton) {
    this.rootView = rootView;
    this.callControllerButton = callControllerButton;
    this.deviceIdTextView = deviceIdTextView;
    this.errorMessageView = errorMessageView;
    this.loginButton = loginButton;
    this.payDebtButton = payDebtButton;
    this.registrationButton = registrationButton;
    this.scanQrButton = scanQrButton;
    this.scrollView = scrollView;
    this.stripeRegistrationButton = stripeRegistrationButton;
    this.toolbarView = toolbarView;
    this.updateButton = updateButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned tree is detached and the
   * caller must add getRoot() to its container itself.
   */
  public static FragmentLoginBaseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_base, null, false));
  }

  /**
   * Checks fourteen children in the order shown. contentLayout, registrationIcon and
   * registrationTitle must exist but are not kept in the binding, so removing any of them from the
   * layout still makes bind throw.
   */
  public static FragmentLoginBaseBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.callControllerButton;
      AppCompatButton callControllerButton = ViewBindings.findChildViewById(rootView, id);
      if (callControllerButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.payDebtButton;
      AppCompatButton payDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (payDebtButton == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      ConstraintLayout registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registrationIcon;
      AppCompatImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      AppCompatTextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.scanQrButton;
      AppCompatButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stripeRegistrationButton;
      AppCompatButton stripeRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (stripeRegistrationButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LoginToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentLoginBaseBinding((ConstraintLayout) rootView, callControllerButton, deviceIdTextView, errorMessageView, loginButton, payDebtButton, registrationButton, scanQrButton, scrollView, stripeRegistrationButton, toolbarView, updateButton);
    }
    // Reached only through break, with id holding the first absent view. For example, if
    // loginButton is missing, id is R.id.loginButton and the message ends in id/loginButton; later
    // views such as payDebtButton are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
