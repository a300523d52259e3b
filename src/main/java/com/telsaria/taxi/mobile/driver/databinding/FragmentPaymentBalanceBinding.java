/*
 * Gives typed access to a balance screen: a ConstraintLayout root with a FrameLayout, four text
 * views and two buttons. inflate builds a detached tree from the layout resource and calls bind.
 * bind looks up all seven children in the order their fields are declared and keeps every one. The
 * first absent id stops the lookups and is reported in a NullPointerException.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPaymentBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout in the layout; bind's typed lookup fails with ClassCastException for
   * another class.
   */
  @NonNull
  public final FrameLayout debtLayout;

  @NonNull
  public final AppCompatTextView debtTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatButton myCardsButton;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatButton payNowButton;

  @NonNull
  public final AppCompatTextView yourDebtIsTextView;

  /**
   * The constructor only stores the views it is given and checks none of them, so the presence and
   * type checks happen only when a binding is built through bind.
   */
  public FragmentPaymentBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout debtLayout, @NonNull AppCompatTextView debtTextView,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatButton myCardsButton,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatButton payNowButton,
      @NonNull AppCompatTextView yourDebtIsTextView) {
    this.rootView = rootView;
    this.debtLayout = debtLayout;
    this.debtTextView = debtTextView;
    this.messageTextView = messageTextView;
    this.myCardsButton = myCardsButton;
    this.nameTextView = nameTextView;
    this.payNowButton = payNowButton;
    this.yourDebtIsTextView = yourDebtIsTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached; the caller adds getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.fragment__payment_balance, null, false));
  }

  @NonNull
  public static FragmentPaymentBalanceBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    // The lookup order sets which id is reported when several views are missing: only the first
    // one found absent reaches the message.
    missingId: {
      id = R.id.debtLayout;
      FrameLayout debtLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtLayout == null) {
        break missingId;
      }

      id = R.id.debtTextView;
      AppCompatTextView debtTextView = ViewBindings.findChildViewById(rootView, id);
      if (debtTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.myCardsButton;
      AppCompatButton myCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (myCardsButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      AppCompatButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.yourDebtIsTextView;
      AppCompatTextView yourDebtIsTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourDebtIsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. The arguments
      // must follow the constructor's parameter order; the text views, and likewise the two
      // buttons, share a type, so swapping two of them would still compile but fill the wrong
      // fields.
      return new FragmentPaymentBalanceBinding((ConstraintLayout) rootView, debtLayout, debtTextView,
          messageTextView, myCardsButton, nameTextView, payNowButton, yourDebtIsTextView);
    }
    // For example, if all views up to myCardsButton are found but nameTextView is missing, id is
    // R.id.nameTextView and the message ends with package:id/nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
