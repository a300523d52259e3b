/*
 * Binds a dialog layout whose root is a LinearLayout and keeps typed references to its check box
 * and message text. inflate builds the view tree with no parent and passes it to bind. bind looks
 * up each child by id in a fixed order, then either returns a binding or throws an exception
 * naming the first id it could not find.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogSkipStripeAccountCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView messageTextView;

  public LayoutDialogSkipStripeAccountCreationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatTextView messageTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSkipStripeAccountCreationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is not attached to anything and gets no
    // layout params from a parent, so attaching getRoot() is left to the caller.
    return bind(inflater.inflate(R.layout.layout__dialog_skip_stripe_account_creation, null, false));
  }

  @NonNull
  public static LayoutDialogSkipStripeAccountCreationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-id message.
      return new LayoutDialogSkipStripeAccountCreationBinding((LinearLayout) rootView, checkBox,
          messageTextView);
    }
    // id still holds the last id tried; if checkbox is found but message is not, the exception
    // text names the message id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
