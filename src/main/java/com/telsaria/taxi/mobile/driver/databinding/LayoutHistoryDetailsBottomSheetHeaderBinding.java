/*
 * Wraps the history details bottom sheet header and exposes its alert container, date and price
 * rows, and service luggage view as fields. inflate creates the tree without a parent and hands it
 * to bind. bind looks up eight children in a fixed order and throws on the first one that is
 * absent. The date image and pull handle must exist but are not stored, so the constructor
 * receives the root plus six views.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.job_details.ServiceLuggageInfoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutHistoryDetailsBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id alertListFragmentContainer, not from an id matching this field's
   * name.
   */
  @NonNull
  public final FrameLayout alertListContainer;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final ServiceLuggageInfoView serviceLuggageInfoView;

  public LayoutHistoryDetailsBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alertListContainer, @NonNull LinearLayout dateLayout,
      @NonNull AppCompatTextView dateTextView, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView priceTextView,
      @NonNull ServiceLuggageInfoView serviceLuggageInfoView) {
    this.rootView = rootView;
    this.alertListContainer = alertListContainer;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.serviceLuggageInfoView = serviceLuggageInfoView;
  }

  public static LayoutHistoryDetailsBottomSheetHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__history_details_bottom_sheet_header, null, false));
  }

  /**
   * Lookups run in the order written, and id is reassigned before each one, so the thrown message
   * names the first missing child. For example, if both dateLayout and priceLayout are absent, the
   * message names dateLayout because the block is left at the first failure.
   */
  public static LayoutHistoryDetailsBottomSheetHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alertListFragmentContainer;
      FrameLayout alertListFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertListFragmentContainer == null) {
        break missingId;
      }
      id = R.id.dateImageView;
      AppCompatImageView dateImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.dateTextView;
      AppCompatTextView dateTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after the first four children are found. A
      // missing earlier child therefore reports its id rather than a ClassCastException for a
      // wrong root type.
      ConstraintLayout view = (ConstraintLayout) rootView;
      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      id = R.id.priceTextView;
      AppCompatTextView priceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }
      id = R.id.pullImageView;
      // Looked up as a plain View, so a view of any type with this id passes; it is only checked
      // for presence.
      View pullImageView = ViewBindings.findChildViewById(rootView, id);
      if (pullImageView == null) {
        break missingId;
      }
      id = R.id.serviceLuggageInfoView;
      ServiceLuggageInfoView serviceLuggageInfoView = (ServiceLuggageInfoView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLuggageInfoView == null) {
        break missingId;
      }

      return new LayoutHistoryDetailsBottomSheetHeaderBinding(view,
          alertListFragmentContainer, dateLayout, dateTextView, priceLayout, priceTextView,
          serviceLuggageInfoView);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup.
    // getResourceName turns it into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
