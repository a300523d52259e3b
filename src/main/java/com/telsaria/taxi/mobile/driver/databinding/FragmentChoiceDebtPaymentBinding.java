/*
 * Binds the debt-payment choice screen, giving callers an action button and a RecyclerView under a
 * ConstraintLayout root. bind also requires a title text view but does not store it. The title
 * therefore cannot be reached through the binding.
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

public final class FragmentChoiceDebtPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * This binding sets nothing on the RecyclerView; filling the list is left to the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  public FragmentChoiceDebtPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceDebtPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent; the caller attaches the root.
    return bind(inflater.inflate(R.layout.fragment__choice_debt_payment, null, false));
  }

  @NonNull
  public static FragmentChoiceDebtPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        id = R.id.actionButton;
        break missingId;
      }
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }
      // title is checked last and not kept: a layout without it still fails, even after
      // actionButton and recycler have been found.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new FragmentChoiceDebtPaymentBinding((ConstraintLayout) rootView, actionButton,
          recycler);
    }
    // If, say, recycler is missing, title is never looked up and the message names recycler's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
