/*
 * Binds the balance screen layout to typed fields for the driver name, three balance text views, a
 * message area and two action buttons. inflate builds the tree with no parent and hands it to
 * bind. bind requires every child it lists, including several LinearLayout wrappers it checks but
 * does not keep, and constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentStripeBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentBalance;

  @NonNull
  public final AppCompatTextView driverName;

  @NonNull
  public final FrameLayout messageContainer;

  /**
   * Bound from the child with id messageTextView.
   */
  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The binding attaches no click listeners to either button; any handling has to be set by the
   * code that uses the binding.
   */
  @NonNull
  public final AppCompatButton payDebtButton;

  @NonNull
  public final AppCompatTextView pendingBalance;

  @NonNull
  public final AppCompatButton requestPayoutButton;

  @NonNull
  public final AppCompatTextView stripeBalance;

  public FragmentStripeBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentBalance, @NonNull AppCompatTextView driverName,
      @NonNull FrameLayout messageContainer, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatButton payDebtButton, @NonNull AppCompatTextView pendingBalance,
      @NonNull AppCompatButton requestPayoutButton, @NonNull AppCompatTextView stripeBalance) {
    this.rootView = rootView;
    this.currentBalance = currentBalance;
    this.driverName = driverName;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.payDebtButton = payDebtButton;
    this.pendingBalance = pendingBalance;
    this.requestPayoutButton = requestPayoutButton;
    this.stripeBalance = stripeBalance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is detached and must be added to a container by the
    // caller.
    return bind(inflater.inflate(R.layout.fragment__stripe_balance, null, false));
  }

  @NonNull
  public static FragmentStripeBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // balanceLayout and buttonsLayout, like the currentBalanceLayout, pendingBalanceLayout and
      // stripeBalanceLayout checked below, are LinearLayouts that must exist but are not stored.
      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Lookups interleave stored views and wrappers in id order, and the first missing one,
      // stored or not, is the one reported.
      id = R.id.currentBalance;
      AppCompatTextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.currentBalanceLayout;
      LinearLayout currentBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLayout == null) {
        break missingId;
      }

      id = R.id.driverName;
      AppCompatTextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.payDebtButton;
      AppCompatButton payDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (payDebtButton == null) {
        break missingId;
      }

      id = R.id.pendingBalance;
      AppCompatTextView pendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pendingBalanceLayout;
      LinearLayout pendingBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceLayout == null) {
        break missingId;
      }

      id = R.id.requestPayoutButton;
      AppCompatButton requestPayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPayoutButton == null) {
        break missingId;
      }

      id = R.id.stripeBalance;
      AppCompatTextView stripeBalance = ViewBindings.findChildViewById(rootView, id);
      if (stripeBalance == null) {
        break missingId;
      }

      id = R.id.stripeBalanceLayout;
      LinearLayout stripeBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stripeBalanceLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentStripeBalanceBinding((ConstraintLayout) rootView, currentBalance,
          driverName, messageContainer, messageText, payDebtButton, pendingBalance,
          requestPayoutButton, stripeBalance);
    }
    // For example, if only pendingBalanceLayout were missing, every earlier lookup passes, id is
    // left at R.id.pendingBalanceLayout, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
