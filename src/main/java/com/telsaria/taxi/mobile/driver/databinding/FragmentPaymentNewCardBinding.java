/*
 * Gives typed access to a card-entry screen: a ConstraintLayout root with edit texts for holder,
 * number, month, year and code, plus an image, a name text, a confirm button and a custom
 * SettingsCheckBox. inflate builds a detached tree and passes it to bind. bind checks thirteen
 * child ids in a fixed order and keeps nine of them in fields. The other four must still exist: a
 * details layout, two text views and a scroll view. The first id not found ends the lookups and is
 * named in a NullPointerException.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPaymentNewCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText cardHolderEditText;

  @NonNull
  public final AppCompatImageView cardImageView;

  /**
   * The card number field; every edit text is stored as given, so this class never reads or checks
   * what is typed into them.
   */
  @NonNull
  public final AppCompatEditText cardNumberEditText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText cvcEditText;

  @NonNull
  public final AppCompatEditText monthEditText;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * A SettingsCheckBox, not a framework check box; the layout must declare this class under
   * saveCheckbox or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SettingsCheckBox saveCheckbox;

  @NonNull
  public final AppCompatEditText yearEditText;

  /**
   * The constructor stores the nine views without checking them. Calling it directly skips bind's
   * checks that each required view is present.
   */
  public FragmentPaymentNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText cardHolderEditText, @NonNull AppCompatImageView cardImageView,
      @NonNull AppCompatEditText cardNumberEditText, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatEditText cvcEditText, @NonNull AppCompatEditText monthEditText,
      @NonNull AppCompatTextView nameTextView, @NonNull SettingsCheckBox saveCheckbox,
      @NonNull AppCompatEditText yearEditText) {
    this.rootView = rootView;
    this.cardHolderEditText = cardHolderEditText;
    this.cardImageView = cardImageView;
    this.cardNumberEditText = cardNumberEditText;
    this.confirmButton = confirmButton;
    this.cvcEditText = cvcEditText;
    this.monthEditText = monthEditText;
    this.nameTextView = nameTextView;
    this.saveCheckbox = saveCheckbox;
    this.yearEditText = yearEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment__payment_new_card, null, false));
  }

  @NonNull
  public static FragmentPaymentNewCardBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      // cardDetailsLayout is required here but not stored; a layout without it makes bind throw
      // even though no field refers to it.
      id = R.id.cardDetailsLayout;
      ConstraintLayout cardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.cardHolderEditText;
      AppCompatEditText cardHolderEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEditText == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      AppCompatEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cvcEditText;
      AppCompatEditText cvcEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvcEditText == null) {
        break missingId;
      }

      // dateDelimiterTextView and enterDetailsTextView, like cardDetailsLayout and scrollView,
      // count as required but are dropped after the check.
      id = R.id.dateDelimiterTextView;
      AppCompatTextView dateDelimiterTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateDelimiterTextView == null) {
        break missingId;
      }

      id = R.id.enterDetailsTextView;
      AppCompatTextView enterDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterDetailsTextView == null) {
        break missingId;
      }

      id = R.id.monthEditText;
      AppCompatEditText monthEditText = ViewBindings.findChildViewById(rootView, id);
      if (monthEditText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.saveCheckbox;
      // The generic lookup casts to SettingsCheckBox at this assignment, so a plain view under
      // this id gives a ClassCastException rather than a null.
      SettingsCheckBox saveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckbox == null) {
        break missingId;
      }

      // scrollView is checked for presence only; removing it from the layout makes every bind of
      // this screen throw.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yearEditText;
      AppCompatEditText yearEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. The arguments
      // must follow the constructor's order: holder, number, cvc, month and year are all
      // AppCompatEditText, so swapping any two would compile but bind the wrong fields.
      return new FragmentPaymentNewCardBinding((ConstraintLayout) rootView, cardHolderEditText,
          cardImageView, cardNumberEditText, confirmButton, cvcEditText, monthEditText, nameTextView,
          saveCheckbox, yearEditText);
    }
    // For example, if every view through saveCheckbox is found but scrollView is missing, id is
    // R.id.scrollView and the message ends with package:id/scrollView, even though scrollView is
    // not a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
