/*
 * Wraps a chat-room contact row, exposing avatar, date, message, name and unread-count text views
 * under a ConstraintLayout root. inflate parses the layout with no parent and passes the result to
 * bind. bind looks up six children in a fixed order, stops at the first absent one and throws a
 * NullPointerException that names it. Five of the six become final fields; the divider only has to
 * be present.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemRoomsContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView avatarTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView notReadCountTextView;

  public LayoutItemRoomsContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView avatarTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView notReadCountTextView) {
    this.rootView = rootView;
    this.avatarTextView = avatarTextView;
    this.dateTextView = dateTextView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.notReadCountTextView = notReadCountTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRoomsContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached, and layout
    // parameters set on its XML root are not built against any parent; the caller must attach it.
    return bind(inflater.inflate(R.layout.layout__item_rooms_contact, null, false));
  }

  @NonNull
  public static LayoutItemRoomsContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below while
    // id still holds the id that was not found.
    missingId: {
      id = R.id.roomsFragment_itemContact_avatarTextView;
      AppCompatTextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.roomsFragment_itemContact_dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.roomsFragment_itemContact_divider;
      // The divider is fetched only to prove that the layout contains it. Removing it from the XML
      // makes bind throw even though no field refers to it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.roomsFragment_itemContact_messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.roomsFragment_itemContact_nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.roomsFragment_itemContact_notReadCountTextView;
      AppCompatTextView notReadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notReadCountTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of the wrong type therefore gives
      // a ClassCastException, not the missing-view message, and only when all six lookups succeed.
      return new LayoutItemRoomsContactBinding((ConstraintLayout) rootView, avatarTextView,
          dateTextView, messageTextView, nameTextView, notReadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
