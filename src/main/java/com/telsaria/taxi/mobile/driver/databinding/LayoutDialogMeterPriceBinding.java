package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds layout__dialog_meter_price. It exposes the amount field, the message layout and the job extras table.
 */
public final class LayoutDialogMeterPriceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText amountEditText;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TableLayout jobExtrasTable;

  public LayoutDialogMeterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText amountEditText, @NonNull LinearLayout messageLayout,
      @NonNull TableLayout jobExtrasTable) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.messageLayout = messageLayout;
    this.jobExtrasTable = jobExtrasTable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMeterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_meter_price, null, false));
  }

  @NonNull
  public static LayoutDialogMeterPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked in this order: amount, message, price, job extras. The first missing view is the one named in
      // the error.
      id = R.id.amountEditText;
      AppCompatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // priceLayout must exist for bind to succeed, yet the constructor does not take it.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.jobExtrasTable;
      TableLayout jobExtrasTable = ViewBindings.findChildViewById(rootView, id);
      if (jobExtrasTable == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDialogMeterPriceBinding((LinearLayout) rootView, amountEditText,
          messageLayout, jobExtrasTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
