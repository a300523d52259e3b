/*
 * Binds the payout request layout. Its ConstraintLayout root holds an action button, a
 * CustomErrorEditText amount field, balance and max-amount texts, and an instant-payout row built
 * from a nested ConstraintLayout, an image checkbox and a description. inflate inflates the layout
 * detached and passes the tree to bind. bind checks eleven children by id in order and throws a
 * NullPointerException naming the first one absent. balanceLayout, header, instantPayoutTitle and
 * scrollView must be present but are not stored, so only seven children reach the constructor.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.CustomErrorEditText;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentRequestPayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final CustomErrorEditText amount;

  public final AppCompatTextView balance;

  /**
   * An AppCompatImageView, not a CheckBox, so it has no checked state of its own.
   */
  public final AppCompatImageView instantPayoutCheckbox;

  public final AppCompatTextView instantPayoutDesc;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  public final ConstraintLayout instantPayoutLayout;

  public final AppCompatTextView maxAmountHint;

  /**
   * Stores the views without checking them. Non-null fields are guaranteed only for instances
   * returned by bind.
   */
  public FragmentRequestPayoutBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, CustomErrorEditText amount,
      AppCompatTextView balance, AppCompatImageView instantPayoutCheckbox,
      AppCompatTextView instantPayoutDesc,
      ConstraintLayout instantPayoutLayout, AppCompatTextView maxAmountHint) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amount = amount;
    this.balance = balance;
    this.instantPayoutCheckbox = instantPayoutCheckbox;
    this.instantPayoutDesc = instantPayoutDesc;
    this.instantPayoutLayout = instantPayoutLayout;
    this.maxAmountHint = maxAmountHint;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentRequestPayoutBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and false keeps the inflated root detached, so the caller must attach
    // getRoot().
    return bind(inflater.inflate(R.layout.fragment__request_payout, null, false));
  }

  public static FragmentRequestPayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amount;
      // findChildViewById searches the whole subtree under the root. It finds amount whether the
      // view sits directly under the root or deeper, for example inside the scroll view.
      CustomErrorEditText amount = (CustomErrorEditText) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // balanceLayout must exist for bind to succeed, although the constructor does not receive
      // it.
      id = R.id.balanceLayout;
      LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instantPayoutCheckbox;
      AppCompatImageView instantPayoutCheckbox =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (instantPayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.instantPayoutDesc;
      AppCompatTextView instantPayoutDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instantPayoutDesc == null) {
        break missingId;
      }

      id = R.id.instantPayoutLayout;
      ConstraintLayout instantPayoutLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (instantPayoutLayout == null) {
        break missingId;
      }

      id = R.id.instantPayoutTitle;
      AppCompatTextView instantPayoutTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instantPayoutTitle == null) {
        break missingId;
      }

      id = R.id.maxAmountHint;
      AppCompatTextView maxAmountHint =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxAmountHint == null) {
        break missingId;
      }

      // Checked last, so a missing scrollView is reported only when all ten earlier views are
      // present.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentRequestPayoutBinding((ConstraintLayout) rootView, actionButton, amount,
          balance, instantPayoutCheckbox, instantPayoutDesc, instantPayoutLayout, maxAmountHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
