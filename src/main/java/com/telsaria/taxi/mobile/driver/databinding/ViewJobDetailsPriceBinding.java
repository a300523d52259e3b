/*
 * Binds the job-details price section. It finds the client and driver price rows, the main and
 * additional payment rows, the extras list and the dividers by resource ID, and keeps them in
 * final public fields. There are two entry points: bind works on a view that already holds those
 * children, and inflate adds the layout's views to a given parent and then binds that parent. bind
 * checks each required ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. Otherwise it sets every field once, and no field changes afterwards.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.JobDetailsDividerView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PaymentDividerView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsPriceBinding implements ViewBinding {
  /**
   * This is the view handed to bind, not a child found under it. On the inflate path it is the
   * caller's parent, so getRoot returns a container that existed before this binding.
   */
  public final View rootView;

  /**
   * Every view field below is non-null once bind returns, because bind throws instead of passing a
   * missing child to the constructor.
   */
  public final JobDetailsDividerView addExtraDividerView;

  public final AppCompatImageView additionalPaymentActionButton;

  public final AppCompatImageView additionalPaymentImageView;

  public final ConstraintLayout additionalPaymentLayout;

  public final AppCompatTextView additionalPaymentTextView;

  public final AppCompatTextView additionalPaymentTitleTextView;

  public final ConstraintLayout clientPriceLayout;

  public final AppCompatTextView clientPriceTextView;

  public final AppCompatTextView clientPriceTitleTextView;

  public final ConstraintLayout driverPriceLayout;

  public final AppCompatTextView driverPriceTextView;

  public final AppCompatTextView driverPriceTitleTextView;

  public final AppCompatTextView extraTitleTextView;

  /**
   * bind only locates this container. Nothing in this class adds rows to it or clears it.
   */
  public final LinearLayout extrasListLayout;

  public final AppCompatImageView mainPaymentActionButton;

  public final AppCompatImageView mainPaymentImageView;

  public final ConstraintLayout mainPaymentLayout;

  public final AppCompatTextView mainPaymentTextView;

  public final AppCompatTextView mainPaymentTitleTextView;

  public final JobDetailsDividerView paymentDivider;

  /**
   * This divider is a PaymentDividerView while the other dividers are JobDetailsDividerView, so
   * its cast in bind differs from theirs.
   */
  public final PaymentDividerView priceDivider;

  public final JobDetailsDividerView pricesDivider;

  /**
   * Stores the references exactly as given, without null checks. Only bind guarantees that they
   * point at real children of rootView.
   */
  public ViewJobDetailsPriceBinding(View rootView,
      JobDetailsDividerView addExtraDividerView,
      AppCompatImageView additionalPaymentActionButton,
      AppCompatImageView additionalPaymentImageView,
      ConstraintLayout additionalPaymentLayout,
      AppCompatTextView additionalPaymentTextView,
      AppCompatTextView additionalPaymentTitleTextView,
      ConstraintLayout clientPriceLayout, AppCompatTextView clientPriceTextView,
      AppCompatTextView clientPriceTitleTextView,
      ConstraintLayout driverPriceLayout, AppCompatTextView driverPriceTextView,
      AppCompatTextView driverPriceTitleTextView,
      AppCompatTextView extraTitleTextView, LinearLayout extrasListLayout,
      AppCompatImageView mainPaymentActionButton,
      AppCompatImageView mainPaymentImageView, ConstraintLayout mainPaymentLayout,
      AppCompatTextView mainPaymentTextView,
      AppCompatTextView mainPaymentTitleTextView,
      JobDetailsDividerView paymentDivider, PaymentDividerView priceDivider,
      JobDetailsDividerView pricesDivider) {
    this.rootView = rootView;
    this.addExtraDividerView = addExtraDividerView;
    this.additionalPaymentActionButton = additionalPaymentActionButton;
    this.additionalPaymentImageView = additionalPaymentImageView;
    this.additionalPaymentLayout = additionalPaymentLayout;
    this.additionalPaymentTextView = additionalPaymentTextView;
    this.additionalPaymentTitleTextView = additionalPaymentTitleTextView;
    this.clientPriceLayout = clientPriceLayout;
    this.clientPriceTextView = clientPriceTextView;
    this.clientPriceTitleTextView = clientPriceTitleTextView;
    this.driverPriceLayout = driverPriceLayout;
    this.driverPriceTextView = driverPriceTextView;
    this.driverPriceTitleTextView = driverPriceTitleTextView;
    this.extraTitleTextView = extraTitleTextView;
    this.extrasListLayout = extrasListLayout;
    this.mainPaymentActionButton = mainPaymentActionButton;
    this.mainPaymentImageView = mainPaymentImageView;
    this.mainPaymentLayout = mainPaymentLayout;
    this.mainPaymentTextView = mainPaymentTextView;
    this.mainPaymentTitleTextView = mainPaymentTitleTextView;
    this.paymentDivider = paymentDivider;
    this.priceDivider = priceDivider;
    this.pricesDivider = pricesDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * For each ID, ViewBindings.findChildViewById searches the descendants of view and returns null
   * when nothing has that ID. The result is then cast to the field's type. A view with the right
   * ID but an incompatible class makes the cast throw ClassCastException rather than the
   * NullPointerException below.
   */
  public static ViewJobDetailsPriceBinding bind(View view) {
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // failed. The code after the block turns that ID into the error message.
    int id;
    // break missingId skips every remaining lookup and the return, landing on the throw. The block
    // can only be left normally through its return.
    missingId: {
      id = R.id.addExtraDividerView;
      // Lookups run top to bottom, so when several children are missing, the one earliest in this
      // sequence is the one reported.
      JobDetailsDividerView addExtraDividerView = (JobDetailsDividerView) ViewBindings.findChildViewById(view, id);
      if (addExtraDividerView == null) {
        break missingId;
      }

      id = R.id.additionalPaymentActionButton;
      AppCompatImageView additionalPaymentActionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (additionalPaymentActionButton == null) {
        break missingId;
      }

      id = R.id.additionalPaymentImageView;
      AppCompatImageView additionalPaymentImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (additionalPaymentImageView == null) {
        break missingId;
      }

      id = R.id.additionalPaymentLayout;
      ConstraintLayout additionalPaymentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (additionalPaymentLayout == null) {
        break missingId;
      }

      id = R.id.additionalPaymentTextView;
      AppCompatTextView additionalPaymentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (additionalPaymentTextView == null) {
        break missingId;
      }

      id = R.id.additionalPaymentTitleTextView;
      AppCompatTextView additionalPaymentTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (additionalPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.clientPriceLayout;
      ConstraintLayout clientPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clientPriceLayout == null) {
        break missingId;
      }

      id = R.id.clientPriceTextView;
      AppCompatTextView clientPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (clientPriceTextView == null) {
        break missingId;
      }

      id = R.id.clientPriceTitleTextView;
      AppCompatTextView clientPriceTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (clientPriceTitleTextView == null) {
        break missingId;
      }

      id = R.id.driverPriceLayout;
      ConstraintLayout driverPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (driverPriceLayout == null) {
        break missingId;
      }

      id = R.id.driverPriceTextView;
      AppCompatTextView driverPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (driverPriceTextView == null) {
        break missingId;
      }

      id = R.id.driverPriceTitleTextView;
      AppCompatTextView driverPriceTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (driverPriceTitleTextView == null) {
        break missingId;
      }

      id = R.id.extraTitleTextView;
      AppCompatTextView extraTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (extraTitleTextView == null) {
        break missingId;
      }

      id = R.id.extrasListLayout;
      // extrasListLayout must be a LinearLayout. A different container type with this ID fails the
      // cast here, even if all other children are present.
      LinearLayout extrasListLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (extrasListLayout == null) {
        break missingId;
      }

      id = R.id.mainPaymentActionButton;
      AppCompatImageView mainPaymentActionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (mainPaymentActionButton == null) {
        break missingId;
      }

      id = R.id.mainPaymentImageView;
      AppCompatImageView mainPaymentImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (mainPaymentImageView == null) {
        break missingId;
      }

      id = R.id.mainPaymentLayout;
      ConstraintLayout mainPaymentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (mainPaymentLayout == null) {
        break missingId;
      }

      id = R.id.mainPaymentTextView;
      AppCompatTextView mainPaymentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (mainPaymentTextView == null) {
        break missingId;
      }

      id = R.id.mainPaymentTitleTextView;
      AppCompatTextView mainPaymentTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (mainPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentDivider;
      JobDetailsDividerView paymentDivider = (JobDetailsDividerView) ViewBindings.findChildViewById(view, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      // This lookup casts to PaymentDividerView, unlike the neighbouring divider lookups. A
      // JobDetailsDividerView with this ID would therefore throw ClassCastException.
      PaymentDividerView priceDivider = (PaymentDividerView) ViewBindings.findChildViewById(view, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.pricesDivider;
      JobDetailsDividerView pricesDivider = (JobDetailsDividerView) ViewBindings.findChildViewById(view, id);
      if (pricesDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type, such as the four AppCompatImageView buttons and images, so
      // swapping two would still compile but attach fields to the wrong views.
      return new ViewJobDetailsPriceBinding(view, addExtraDividerView, additionalPaymentActionButton,
          additionalPaymentImageView, additionalPaymentLayout, additionalPaymentTextView,
          additionalPaymentTitleTextView, clientPriceLayout, clientPriceTextView,
          clientPriceTitleTextView, driverPriceLayout, driverPriceTextView,
          driverPriceTitleTextView, extraTitleTextView, extrasListLayout, mainPaymentActionButton,
          mainPaymentImageView, mainPaymentLayout, mainPaymentTextView, mainPaymentTitleTextView,
          paymentDivider, priceDivider, pricesDivider);
    }
    // Example: if mainPaymentLayout is the first absent child, id still equals
    // R.id.mainPaymentLayout here. getResourceName returns its full name in package:type/entry
    // form, ending in id/mainPaymentLayout, and that name is appended to the message.
    String missingId = view.getResources().getResourceName(id);
    // NullPointerException is unchecked, so no caller is forced to handle a layout that lacks a
    // required child. The failure surfaces wherever bind or inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into parent and binds the views it added there.
   */
  public static ViewJobDetailsPriceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The two-argument inflate attaches the layout's views to parent. That is why its return value
    // is ignored and parent itself is what gets bound.
    inflater.inflate(R.layout.view__job_details_price, parent);
    // The returned binding's root is parent, so getRoot gives back the container the caller passed
    // in rather than a new view.
    return bind(parent);
  }
}
