/*
 * Binds the QR-code payment layout, rooted at a ConstraintLayout, and exposes the QR image,
 * toolbar and total-price text as typed fields. inflate creates the tree without a parent and
 * hands it to bind. bind requires five children by id in order and throws a NullPointerException
 * naming the first one that is absent. messageTextView and totalPriceTitleTextView are among the
 * required children but are not kept in fields.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentQrCodePaymentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView qrCodeImageView;

  public final ToolbarView toolbarView;

  public final AppCompatTextView totalPriceTextView;

  /**
   * Keeps the arguments without checking them. An instance built by bind has all three children
   * non-null.
   */
  public FragmentQrCodePaymentBinding(ConstraintLayout rootView,
      AppCompatImageView qrCodeImageView, ToolbarView toolbarView,
      AppCompatTextView totalPriceTextView) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
    this.toolbarView = toolbarView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentQrCodePaymentBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return bind(inflater.inflate(R.layout.fragment__qr_code_payment, null, false));
  }

  public static FragmentQrCodePaymentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is checked first, so if both this view and qrCodeImageView are absent, the error
      // names messageTextView.
      id = R.id.messageTextView;
      AppCompatTextView messageTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      AppCompatImageView qrCodeImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      AppCompatTextView totalPriceTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTitleTextView;
      AppCompatTextView totalPriceTitleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups pass. A root of another
      // class fails here with ClassCastException.
      return new FragmentQrCodePaymentBinding((ConstraintLayout) rootView, qrCodeImageView,
          toolbarView, totalPriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
