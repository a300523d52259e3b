/*
 * Validates and wraps a job list item view. bind looks up 27 child ids one after another in
 * alphabetical order, stopping at the first absent one to throw an error naming it. When all are
 * present it builds the binding from the root and 16 of those views, the others serving only as
 * presence checks. There is no inflate, so callers pass a view that already contains the children,
 * and the constructor itself checks nothing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.JobTypeView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewItemJobListBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any kind of view as the row's root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView accountTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * callers can hide or show that set through this field rather than one view at a time.
   */
  @NonNull
  public final Group dropoffAddressGroup;

  @NonNull
  public final AppCompatTextView dropoffAddressTextView;

  /**
   * Looked up as a JobTypeView; a view of another type under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final JobTypeView jobTypeTextView;

  /**
   * Like dropoffAddressGroup, a Group whose visibility carries over to the views it references.
   */
  @NonNull
  public final Group journeyDistanceGroup;

  @NonNull
  public final AppCompatTextView journeyDistanceTextView;

  @NonNull
  public final AppCompatTextView journeyInfoTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final AppCompatTextView pickupAddressTextView;

  /**
   * Another Group; its visibility applies to all of its referenced views.
   */
  @NonNull
  public final Group pickupDistanceGroup;

  @NonNull
  public final AppCompatTextView pickupDistanceTextView;

  /**
   * Another Group; its visibility applies to all of its referenced views.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView serviceTextView;

  @NonNull
  public final AppCompatTextView vehicleTextView;

  /**
   * Stores the references as given, with no null or type checks; bind is the path that ensures
   * each one was found.
   */
  public ViewItemJobListBinding(@NonNull View rootView, @NonNull AppCompatTextView accountTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull Group dropoffAddressGroup,
      @NonNull AppCompatTextView dropoffAddressTextView, @NonNull JobTypeView jobTypeTextView,
      @NonNull Group journeyDistanceGroup, @NonNull AppCompatTextView journeyDistanceTextView,
      @NonNull AppCompatTextView journeyInfoTextView, @NonNull AppCompatTextView numberTextView,
      @NonNull AppCompatTextView pickupAddressTextView, @NonNull Group pickupDistanceGroup,
      @NonNull AppCompatTextView pickupDistanceTextView, @NonNull Group priceGroup,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView serviceTextView,
      @NonNull AppCompatTextView vehicleTextView) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.dateTextView = dateTextView;
    this.dropoffAddressGroup = dropoffAddressGroup;
    this.dropoffAddressTextView = dropoffAddressTextView;
    this.jobTypeTextView = jobTypeTextView;
    this.journeyDistanceGroup = journeyDistanceGroup;
    this.journeyDistanceTextView = journeyDistanceTextView;
    this.journeyInfoTextView = journeyInfoTextView;
    this.numberTextView = numberTextView;
    this.pickupAddressTextView = pickupAddressTextView;
    this.pickupDistanceGroup = pickupDistanceGroup;
    this.pickupDistanceTextView = pickupDistanceTextView;
    this.priceGroup = priceGroup;
    this.priceTextView = priceTextView;
    this.serviceTextView = serviceTextView;
    this.vehicleTextView = vehicleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Any exception here leaves no partial binding, since the constructor runs only after every
   * lookup succeeds.
   */
  @NonNull
  public static ViewItemJobListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Each typed assignment in this block throws ClassCastException if the view found has
      // another type, which escapes bind instead of producing the missing-view message.
      id = R.id.accountTextView;
      AppCompatTextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      // dateGroup and dateImageView must be present but are not passed to the constructor, so the
      // binding offers no field for them.
      id = R.id.dateGroup;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.dateImageView;
      AppCompatImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dropoffAddressGroup;
      Group dropoffAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressGroup == null) {
        break missingId;
      }

      id = R.id.dropoffAddressImageView;
      AppCompatImageView dropoffAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressImageView == null) {
        break missingId;
      }

      id = R.id.dropoffAddressTextView;
      AppCompatTextView dropoffAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressTextView == null) {
        break missingId;
      }

      // A Barrier only positions other views, yet a row without firstLineBarrier is still rejected
      // here.
      id = R.id.firstLineBarrier;
      Barrier firstLineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstLineBarrier == null) {
        break missingId;
      }

      id = R.id.jobTypeTextView;
      JobTypeView jobTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeTextView == null) {
        break missingId;
      }

      // When a group and its text view are both absent, the group's id is reported because it is
      // looked up first.
      id = R.id.journeyDistanceGroup;
      Group journeyDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (journeyDistanceGroup == null) {
        break missingId;
      }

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

      // journeyInfoTextView and numberTextView have no group or image beside them, so each is
      // looked up and kept on its own.
      id = R.id.journeyInfoTextView;
      AppCompatTextView journeyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (journeyInfoTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // pickupAddressGroup is checked but not kept, unlike the drop-off, journey distance, pickup
      // distance and price groups.
      id = R.id.pickupAddressGroup;
      Group pickupAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressGroup == null) {
        break missingId;
      }

      // As with the other image views here, pickupAddressImageView is required but not kept.
      id = R.id.pickupAddressImageView;
      AppCompatImageView pickupAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressImageView == null) {
        break missingId;
      }

      id = R.id.pickupAddressTextView;
      AppCompatTextView pickupAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTextView == null) {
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

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceImageView;
      AppCompatImageView priceImageView = ViewBindings.findChildViewById(rootView, id);
      if (priceImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      AppCompatTextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      // Two more barriers are required before vehicleTextView; they too only gate success and are
      // dropped.
      id = R.id.statusesBarrier;
      Barrier statusesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusesBarrier == null) {
        break missingId;
      }

      id = R.id.stopsBarrier;
      Barrier stopsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stopsBarrier == null) {
        break missingId;
      }

      // vehicleTextView is the last check; reaching the return means all 27 ids were found.
      id = R.id.vehicleTextView;
      AppCompatTextView vehicleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTextView == null) {
        break missingId;
      }

      // The (View) cast changes nothing, so any root type works. Argument order must match the
      // constructor's parameters, since many neighbours share the AppCompatTextView type and a
      // swap would still compile.
      return new ViewItemJobListBinding((View) rootView, accountTextView, dateTextView,
          dropoffAddressGroup, dropoffAddressTextView, jobTypeTextView, journeyDistanceGroup,
          journeyDistanceTextView, journeyInfoTextView, numberTextView, pickupAddressTextView,
          pickupDistanceGroup, pickupDistanceTextView, priceGroup, priceTextView, serviceTextView,
          vehicleTextView);
    }
    // If the row lacks only stopsBarrier, the first 25 checks pass, the 26th breaks, and id still
    // holds R.id.stopsBarrier when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
