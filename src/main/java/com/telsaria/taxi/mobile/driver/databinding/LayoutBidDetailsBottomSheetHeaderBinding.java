/*
 * Wraps the bid-details bottom sheet header layout, whose root is a ConstraintLayout, and exposes
 * ten of its children as typed final fields. inflate builds the layout detached and hands its root
 * to bind. bind looks up seventeen ids in a fixed order, stops at the first one that is absent and
 * reports it, and creates the instance only when all seventeen are found. The seven lookups that
 * no field keeps act only as presence checks.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.job_details.ServiceLuggageInfoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutBidDetailsBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so changing
   * this one field shows or hides several views at once; the referenced ids are set in the layout
   * resource.
   */
  @NonNull
  public final Group journeyDistanceGroup;

  @NonNull
  public final AppCompatTextView journeyDistanceTextView;

  /**
   * A second Group, separate from journeyDistanceGroup. Setting visibility on one does not affect
   * the views referenced by the other.
   */
  @NonNull
  public final Group pickupDistanceGroup;

  @NonNull
  public final AppCompatTextView pickupDistanceTextView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * Typed as a plain View, so bind accepts any kind of view under this id and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View pullImageView;

  @NonNull
  public final ServiceLuggageInfoView serviceLuggageInfoView;

  /**
   * Assigns the ten views without checking them. Only a binding that comes from bind has been
   * checked for all seventeen ids.
   */
  public LayoutBidDetailsBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTextView, @NonNull ConstraintLayout detailsLayout,
      @NonNull Group journeyDistanceGroup, @NonNull AppCompatTextView journeyDistanceTextView,
      @NonNull Group pickupDistanceGroup, @NonNull AppCompatTextView pickupDistanceTextView,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView priceTextView,
      @NonNull View pullImageView, @NonNull ServiceLuggageInfoView serviceLuggageInfoView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.detailsLayout = detailsLayout;
    this.journeyDistanceGroup = journeyDistanceGroup;
    this.journeyDistanceTextView = journeyDistanceTextView;
    this.pickupDistanceGroup = pickupDistanceGroup;
    this.pickupDistanceTextView = pickupDistanceTextView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.pullImageView = pullImageView;
    this.serviceLuggageInfoView = serviceLuggageInfoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBidDetailsBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The tree is created detached (null parent, attachToRoot false), so the caller must attach
    // getRoot() to a container before it can be shown.
    return bind(inflater.inflate(R.layout.layout__bid_details_bottom_sheet_header, null, false));
  }

  @NonNull
  public static LayoutBidDetailsBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    // The ids are tried in this order and the first miss is reported. For example, if
    // dateImageView and priceImageView are both absent, the message names dateImageView and
    // priceImageView is never looked up.
    missingId: {
      // This FrameLayout must be present, but the binding has no field for it; callers who need it
      // must find it under getRoot().
      id = R.id.alertListFragmentContainer;
      FrameLayout alertListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.dateImageView;
      AppCompatImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.journeyDistanceGroup;
      Group journeyDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (journeyDistanceGroup == null) {
        break missingId;
      }

      // Like dateImageView and priceImageView, this image is required but not kept. Deleting it
      // from the layout makes bind throw even though no field refers to it.
      id = R.id.journeyDistanceImageView;
      AppCompatImageView journeyDistanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (journeyDistanceImageView == null) {
        break missingId;
      }

      id = R.id.journeyDistanceTextView;
      AppCompatTextView journeyDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (journeyDistanceTextView == null) {
        break missingId;
      }

      id = R.id.pickupDistanceGroup;
      Group pickupDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupDistanceGroup == null) {
        break missingId;
      }

      id = R.id.pickupDistanceImageView;
      AppCompatImageView pickupDistanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDistanceImageView == null) {
        break missingId;
      }

      id = R.id.pickupDistanceTextView;
      AppCompatTextView pickupDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDistanceTextView == null) {
        break missingId;
      }

      id = R.id.priceImageView;
      AppCompatImageView priceImageView = ViewBindings.findChildViewById(rootView, id);
      if (priceImageView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Looked up as a View, matching the field type, so no widget subclass is required under this
      // id.
      id = R.id.pullImageView;
      View pullImageView = ViewBindings.findChildViewById(rootView, id);
      if (pullImageView == null) {
        break missingId;
      }

      // Required but never passed on, so the divider only takes part in the presence check.
      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.serviceLuggageInfoView;
      ServiceLuggageInfoView serviceLuggageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLuggageInfoView == null) {
        break missingId;
      }

      // Only ten of the seventeen views found go to the constructor. The root cast comes last, so
      // a root that is not a ConstraintLayout throws ClassCastException only after every lookup
      // has passed.
      return new LayoutBidDetailsBottomSheetHeaderBinding((ConstraintLayout) rootView, dateTextView,
          detailsLayout, journeyDistanceGroup, journeyDistanceTextView, pickupDistanceGroup,
          pickupDistanceTextView, priceLayout, priceTextView, pullImageView, serviceLuggageInfoView
          );
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
