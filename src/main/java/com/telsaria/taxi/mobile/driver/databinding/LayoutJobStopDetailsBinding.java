/*
 * Validates and exposes the views of a job stop's details panel. bind makes twenty-one lookups in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find. On success
 * it passes seventeen of those views, with the root, to the constructor. inflate adds the layout
 * to a given parent and binds that parent, so the parent becomes the binding's root. The root is
 * never cast, so any ViewGroup that holds these IDs can be bound.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the stop details layout to a plain View root, or inflates it into a parent first. Groups
 * and text views are exposed; the four icon views are required but not kept.
 */
public final class LayoutJobStopDetailsBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, when built through inflate, the parent that the layout was
   * added to.
   */
  public final View rootView;

  public final AppCompatTextView addressTextView;

  public final AppCompatTextView airlineTextView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout XML.
   * Toggling this field therefore affects those views together, not just contactNameTextView.
   */
  public final Group contactNameGroup;

  public final AppCompatTextView contactNameTextView;

  public final Group contactPhoneGroup;

  public final AppCompatTextView contactPhoneTextView;

  public final AppCompatTextView delayTextView;

  public final AppCompatTextView distanceTextView;

  public final AppCompatTextView etaTextView;

  public final AppCompatTextView fromTextView;

  public final Group meetingNotesGroup;

  public final AppCompatTextView meetingNotesTextView;

  public final AppCompatTextView meetingPointTextView;

  /**
   * Looked up and stored as an AppCompatImageView, so a layout that uses another class at this ID
   * fails in bind with ClassCastException.
   */
  public final AppCompatImageView stopActionButton;

  public final AppCompatTextView tripNumberTextView;

  public final Group waitingTimeGroup;

  public final AppCompatTextView waitingTimeTextView;

  /**
   * Stores the views exactly as given, with no null checks; only bind guarantees that each one is
   * present.
   */
  public LayoutJobStopDetailsBinding(View rootView,
      AppCompatTextView addressTextView, AppCompatTextView airlineTextView,
      Group contactNameGroup, AppCompatTextView contactNameTextView,
      Group contactPhoneGroup, AppCompatTextView contactPhoneTextView,
      AppCompatTextView delayTextView, AppCompatTextView distanceTextView,
      AppCompatTextView etaTextView, AppCompatTextView fromTextView,
      Group meetingNotesGroup, AppCompatTextView meetingNotesTextView,
      AppCompatTextView meetingPointTextView,
      AppCompatImageView stopActionButton, AppCompatTextView tripNumberTextView,
      Group waitingTimeGroup, AppCompatTextView waitingTimeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.airlineTextView = airlineTextView;
    this.contactNameGroup = contactNameGroup;
    this.contactNameTextView = contactNameTextView;
    this.contactPhoneGroup = contactPhoneGroup;
    this.contactPhoneTextView = contactPhoneTextView;
    this.delayTextView = delayTextView;
    this.distanceTextView = distanceTextView;
    this.etaTextView = etaTextView;
    this.fromTextView = fromTextView;
    this.meetingNotesGroup = meetingNotesGroup;
    this.meetingNotesTextView = meetingNotesTextView;
    this.meetingPointTextView = meetingPointTextView;
    this.stopActionButton = stopActionButton;
    this.tripNumberTextView = tripNumberTextView;
    this.waitingTimeGroup = waitingTimeGroup;
    this.waitingTimeTextView = waitingTimeTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call searches rootView's children and their descendants, not rootView
   * itself, and returns the first match in child order. The result is cast to the declared type at
   * the assignment.
   */
  public static LayoutJobStopDetailsBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // A null result breaks to the throw with id still set to that lookup, so the four icon lookups
    // can fail bind even though those views are dropped afterwards. For example, with
    // meetingNotesImageView and tripNumberTextView both absent, bind stops at
    // meetingNotesImageView and reports only that one.
    missingId: {
      id = R.id.addressTextView;
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.airlineTextView;
      AppCompatTextView airlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (airlineTextView == null) {
        break missingId;
      }

      id = R.id.contactNameGroup;
      Group contactNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactNameGroup == null) {
        break missingId;
      }

      // Checked for presence only; this local is not passed to the constructor.
      id = R.id.contactNameImageView;
      AppCompatImageView contactNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameImageView == null) {
        break missingId;
      }

      id = R.id.contactNameTextView;
      AppCompatTextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.contactPhoneGroup;
      Group contactPhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneGroup == null) {
        break missingId;
      }

      id = R.id.contactPhoneImageView;
      AppCompatImageView contactPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneImageView == null) {
        break missingId;
      }

      id = R.id.contactPhoneTextView;
      AppCompatTextView contactPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTextView == null) {
        break missingId;
      }

      id = R.id.delayTextView;
      AppCompatTextView delayTextView = ViewBindings.findChildViewById(rootView, id);
      if (delayTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      AppCompatTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.etaTextView;
      AppCompatTextView etaTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaTextView == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      AppCompatTextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.meetingNotesGroup;
      Group meetingNotesGroup = ViewBindings.findChildViewById(rootView, id);
      if (meetingNotesGroup == null) {
        break missingId;
      }

      id = R.id.meetingNotesImageView;
      AppCompatImageView meetingNotesImageView = ViewBindings.findChildViewById(rootView, id);
      if (meetingNotesImageView == null) {
        break missingId;
      }

      id = R.id.meetingNotesTextView;
      AppCompatTextView meetingNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingNotesTextView == null) {
        break missingId;
      }

      id = R.id.meetingPointTextView;
      AppCompatTextView meetingPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingPointTextView == null) {
        break missingId;
      }

      id = R.id.stopActionButton;
      AppCompatImageView stopActionButton = ViewBindings.findChildViewById(rootView, id);
      if (stopActionButton == null) {
        break missingId;
      }

      id = R.id.tripNumberTextView;
      AppCompatTextView tripNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberTextView == null) {
        break missingId;
      }

      id = R.id.waitingTimeGroup;
      Group waitingTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeGroup == null) {
        break missingId;
      }

      id = R.id.waitingTimeImageView;
      AppCompatImageView waitingTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeImageView == null) {
        break missingId;
      }

      id = R.id.waitingTimeTextView;
      AppCompatTextView waitingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field name with the
      // four icon views skipped. Swapping two same-typed text views here would still compile, so
      // the order must be matched by hand.
      return new LayoutJobStopDetailsBinding(rootView, addressTextView, airlineTextView,
          contactNameGroup, contactNameTextView, contactPhoneGroup, contactPhoneTextView,
          delayTextView, distanceTextView, etaTextView, fromTextView, meetingNotesGroup,
          meetingNotesTextView, meetingPointTextView, stopActionButton, tripNumberTextView,
          waitingTimeGroup, waitingTimeTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // <package>:id/waitingTimeImageView, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into parent and binds the views it added there.
   */
  public static LayoutJobStopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is not needed here. parent must be non-null, because bind then searches parent and keeps it
    // as the root.
    inflater.inflate(R.layout.layout__job_stop_details, parent);
    // Since parent itself is searched, a view with the same ID in an earlier child of parent would
    // be found ahead of the newly added one.
    return bind(parent);
  }
}
