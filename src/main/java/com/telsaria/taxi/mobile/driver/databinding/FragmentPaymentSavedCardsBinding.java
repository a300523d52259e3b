/*
 * Gives typed access to a saved-cards screen: a ConstraintLayout root with a RecyclerView, two
 * text views and two buttons. inflate builds a detached tree and hands it to bind. bind looks up
 * the five children in declaration order and keeps all of them. A missing child stops the lookups,
 * and its resource name goes into a NullPointerException.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPaymentSavedCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RecyclerView whose adapter and layout manager are not set here; whoever uses the binding
   * must supply them.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final AppCompatTextView costTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final AppCompatButton payWithAnotherCardButton;

  /**
   * The constructor stores the views it is given without checks; only bind verifies that each
   * exists.
   */
  public FragmentPaymentSavedCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardsRecyclerView, @NonNull AppCompatTextView costTextView,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatButton payButton,
      @NonNull AppCompatButton payWithAnotherCardButton) {
    this.rootView = rootView;
    this.cardsRecyclerView = cardsRecyclerView;
    this.costTextView = costTextView;
    this.nameTextView = nameTextView;
    this.payButton = payButton;
    this.payWithAnotherCardButton = payWithAnotherCardButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the tree is detached; attach getRoot() before
    // display.
    return bind(inflater.inflate(R.layout.fragment__payment_saved_cards, null, false));
  }

  @NonNull
  public static FragmentPaymentSavedCardsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.costTextView;
      AppCompatTextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payWithAnotherCardButton;
      // The lookup casts the result to AppCompatButton, so a view of another class under this id
      // raises ClassCastException.
      AppCompatButton payWithAnotherCardButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithAnotherCardButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. payButton and
      // payWithAnotherCardButton share a type, as do the two text views, so the argument order
      // must match the parameters or the fields are swapped silently.
      return new FragmentPaymentSavedCardsBinding((ConstraintLayout) rootView, cardsRecyclerView,
          costTextView, nameTextView, payButton, payWithAnotherCardButton);
    }
    // If cardsRecyclerView through payButton are found but payWithAnotherCardButton is not, id
    // holds R.id.payWithAnotherCardButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
