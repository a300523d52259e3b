/*
 * Wraps an incoming chat message row: a FrameLayout root that must contain a date label, a message
 * container, the message text and the sender name. bind checks all four children in that order and
 * fails on the first absent one. Only the root is stored, so code filling the row looks the views
 * up again from getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemChatMessageIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutItemChatMessageIncomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemChatMessageIncomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_chat_message_income, null, false));
  }

  /**
   * id is set before each lookup, so a row lacking both the message text and the sender name
   * reports chatMessageItem_messageTextView, the earlier check.
   */
  public static LayoutItemChatMessageIncomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chatMessageItem_dateTextView;
      AppCompatTextView chatMessageItemDateTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemDateTextView == null) {
        break missingId;
      }
      id = R.id.chatMessageItem_messageLayout;
      // The message container must be a ConstraintLayout; another view type under this id throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout chatMessageItemMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemMessageLayout == null) {
        break missingId;
      }
      id = R.id.chatMessageItem_messageTextView;
      AppCompatTextView chatMessageItemMessageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemMessageTextView == null) {
        break missingId;
      }
      id = R.id.chatMessageItem_senderName;
      AppCompatTextView chatMessageItemSenderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemSenderName == null) {
        break missingId;
      }

      return new LayoutItemChatMessageIncomeBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
