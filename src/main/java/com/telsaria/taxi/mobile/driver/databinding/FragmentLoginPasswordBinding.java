/*
 * Binds the login and password entry layout, giving typed access to the two text input layouts and
 * their edit texts under a ConstraintLayout root. bind looks up all four children in order, stops
 * on the first missing one and reports it by resource name. Every lookup becomes a field, so a
 * successful bind leaves no field null.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The login field is a plain AppCompatEditText, while the password field is a TextInputEditText.
   * bind assigns each found view to its declared type, so a layout view of another class makes
   * bind throw ClassCastException.
   */
  public final AppCompatEditText loginEditText;

  public final TextInputLayout loginTextInputLayout;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordTextInputLayout;

  public FragmentLoginPasswordBinding(ConstraintLayout rootView,
      AppCompatEditText loginEditText, TextInputLayout loginTextInputLayout,
      TextInputEditText passwordEditText,
      TextInputLayout passwordTextInputLayout) {
    this.rootView = rootView;
    this.loginEditText = loginEditText;
    this.loginTextInputLayout = loginTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_password, null, false));
  }

  /**
   * Order matters only for the error. With both passwordEditText and passwordTextInputLayout
   * absent, the message names passwordEditText because it is checked first.
   */
  public static FragmentLoginPasswordBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loginEditText;
      AppCompatEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginTextInputLayout;
      TextInputLayout loginTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // All four views exist at this point, and the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, loginEditText,
          loginTextInputLayout, passwordEditText, passwordTextInputLayout);
    }
    // getResourceName turns the saved int id into a readable name, such as one ending in
    // id/loginTextInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
