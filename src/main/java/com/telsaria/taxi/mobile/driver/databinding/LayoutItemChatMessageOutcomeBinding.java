/*
 * Wraps an outgoing chat message row with a FrameLayout root. bind requires the same date, message
 * container, message text and sender name children as the incoming row, plus a sent-status image
 * checked last. The first absent child ends the checks with a NullPointerException naming it. Only
 * the root is kept for getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemChatMessageOutcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutItemChatMessageOutcomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemChatMessageOutcomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_chat_message_outcome, null, false));
  }

  /**
   * Example: a layout with the four shared children but no sent-status image passes four lookups.
   * It then breaks with id set to chatMessageItem_sentStatusImageView, so the message ends with
   * that resource name. A view tree built from the incoming row's layout, which has no such image,
   * would fail exactly this way here.
   */
  public static LayoutItemChatMessageOutcomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chatMessageItem_dateTextView;
      AppCompatTextView chatMessageItemDateTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemDateTextView == null) {
        break missingId;
      }
      id = R.id.chatMessageItem_messageLayout;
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
      id = R.id.chatMessageItem_sentStatusImageView;
      AppCompatImageView chatMessageItemSentStatusImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageItemSentStatusImageView == null) {
        break missingId;
      }

      // The root is cast after every child check, so a non-FrameLayout root throws
      // ClassCastException only when all five children exist.
      return new LayoutItemChatMessageOutcomeBinding((FrameLayout) rootView);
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
