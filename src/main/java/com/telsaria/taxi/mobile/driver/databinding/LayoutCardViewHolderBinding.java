/*
 * Binds the card view holder layout: a ConstraintLayout root with six required children, and all
 * six are exposed as fields. inflate creates a detached tree and passes its root to bind. bind
 * finds each child in a fixed order and throws on the first one that is absent, so a returned
 * binding always has every field set to a view that was found.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutCardViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardNumberTextView;

  @NonNull
  public final AppCompatImageView cardTypeImageView;

  /**
   * Only holds the reference; the binding sets no input type, length limit or listener on this
   * field.
   */
  @NonNull
  public final AppCompatEditText cvcEditText;

  @NonNull
  public final AppCompatTextView enterCvcTextView;

  /**
   * Held as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View outlineView;

  @NonNull
  public final AppCompatImageButton removeButton;

  /**
   * Assigns the six views without checks; only bind guarantees that they came from this layout.
   */
  public LayoutCardViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardNumberTextView, @NonNull AppCompatImageView cardTypeImageView,
      @NonNull AppCompatEditText cvcEditText, @NonNull AppCompatTextView enterCvcTextView,
      @NonNull View outlineView, @NonNull AppCompatImageButton removeButton) {
    this.rootView = rootView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardTypeImageView = cardTypeImageView;
    this.cvcEditText = cvcEditText;
    this.enterCvcTextView = enterCvcTextView;
    this.outlineView = outlineView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a parent before the views are laid out.
    return bind(inflater.inflate(R.layout.layout__card_view_holder, null, false));
  }

  @NonNull
  public static LayoutCardViewHolderBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    // If more than one id is absent, the earlier one in this order is named. For example, with
    // cvcEditText and removeButton both absent, the message reports cvcEditText.
    missingId: {
      id = R.id.cardNumberTextView;
      AppCompatTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardTypeImageView;
      AppCompatImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.cvcEditText;
      AppCompatEditText cvcEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvcEditText == null) {
        break missingId;
      }

      id = R.id.enterCvcTextView;
      AppCompatTextView enterCvcTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterCvcTextView == null) {
        break missingId;
      }

      id = R.id.outlineView;
      View outlineView = ViewBindings.findChildViewById(rootView, id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type throws
      // ClassCastException and not the missing-view message.
      return new LayoutCardViewHolderBinding((ConstraintLayout) rootView, cardNumberTextView,
          cardTypeImageView, cvcEditText, enterCvcTextView, outlineView, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
