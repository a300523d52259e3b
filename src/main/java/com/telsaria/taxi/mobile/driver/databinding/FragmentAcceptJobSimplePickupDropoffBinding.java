/*
 * Binds the pickup and drop-off variant of the simple accept-job layout to typed fields. inflate
 * inflates the layout without a parent and passes the root to bind. bind looks up eight required
 * children by id, casts the root to ConstraintLayout and passes all the views to the constructor.
 * The binding only holds references, and getRoot returns the root given to bind. When a child is
 * missing, bind throws a NullPointerException naming that id, so no partly filled binding is
 * produced.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.views.AllocationInfoView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binding for fragment__accept_job_simple_pickup_dropoff: the allocation info, the journey info,
 * the pickup, stop count and drop-off lines with the group that shows them, and the accept and
 * decline buttons. All are required.
 */
public final class FragmentAcceptJobSimplePickupDropoffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * In the simple layout the accept and decline buttons are CountdownProgressButtons; here both
   * are plain ButtonViews.
   */
  @NonNull
  public final ButtonView acceptButton;

  @NonNull
  public final AllocationInfoView allocationInfoView;

  @NonNull
  public final ButtonView declineButton;

  @NonNull
  public final AppCompatTextView dropOffAddressTextView;

  /**
   * A text view, so the stop count reaches the screen as text, not as a number.
   */
  @NonNull
  public final AppCompatTextView intermediateAddressesCount;

  @NonNull
  public final AppCompatTextView journeyInfoTextView;

  @NonNull
  public final AppCompatTextView pickupAddressTextView;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references in the
   * layout, so one call shows or hides all of those lines together.
   */
  @NonNull
  public final Group stopsGroup;

  /**
   * Parameters after rootView are in alphabetical order, which matches the lookup order in bind;
   * the constructor itself does no null checks.
   */
  public FragmentAcceptJobSimplePickupDropoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView acceptButton, @NonNull AllocationInfoView allocationInfoView,
      @NonNull ButtonView declineButton, @NonNull AppCompatTextView dropOffAddressTextView,
      @NonNull AppCompatTextView intermediateAddressesCount,
      @NonNull AppCompatTextView journeyInfoTextView,
      @NonNull AppCompatTextView pickupAddressTextView, @NonNull Group stopsGroup) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.allocationInfoView = allocationInfoView;
    this.declineButton = declineButton;
    this.dropOffAddressTextView = dropOffAddressTextView;
    this.intermediateAddressesCount = intermediateAddressesCount;
    this.journeyInfoTextView = journeyInfoTextView;
    this.pickupAddressTextView = pickupAddressTextView;
    this.stopsGroup = stopsGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptJobSimplePickupDropoffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment__accept_job_simple_pickup_dropoff, null, false));
  }

  /**
   * Every caller, inflate included, ends here, and the first missing id in the order below is the
   * one reported.
   */
  @NonNull
  public static FragmentAcceptJobSimplePickupDropoffBinding bind(@NonNull View rootView) {
    // Looks up each required view in a fixed order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // If acceptButton is present but declineButton and stopsGroup are both missing, the
      // exception names declineButton, the earlier of the two in this order.
      ButtonView acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
      if (acceptButton == null) {
        id = R.id.acceptButton;
        break missingId;
      }
      AllocationInfoView allocationInfoView = ViewBindings.findChildViewById(rootView, R.id.allocationInfoView);
      if (allocationInfoView == null) {
        id = R.id.allocationInfoView;
        break missingId;
      }
      ButtonView declineButton = ViewBindings.findChildViewById(rootView, R.id.declineButton);
      if (declineButton == null) {
        id = R.id.declineButton;
        break missingId;
      }
      AppCompatTextView dropOffAddressTextView = ViewBindings.findChildViewById(rootView, R.id.dropOffAddressTextView);
      if (dropOffAddressTextView == null) {
        id = R.id.dropOffAddressTextView;
        break missingId;
      }
      AppCompatTextView intermediateAddressesCount = ViewBindings.findChildViewById(rootView, R.id.intermediateAddressesCount);
      if (intermediateAddressesCount == null) {
        id = R.id.intermediateAddressesCount;
        break missingId;
      }
      AppCompatTextView journeyInfoTextView = ViewBindings.findChildViewById(rootView, R.id.journeyInfoTextView);
      if (journeyInfoTextView == null) {
        id = R.id.journeyInfoTextView;
        break missingId;
      }
      AppCompatTextView pickupAddressTextView = ViewBindings.findChildViewById(rootView, R.id.pickupAddressTextView);
      if (pickupAddressTextView == null) {
        id = R.id.pickupAddressTextView;
        break missingId;
      }
      Group stopsGroup = ViewBindings.findChildViewById(rootView, R.id.stopsGroup);
      if (stopsGroup == null) {
        id = R.id.stopsGroup;
        break missingId;
      }
      // Reached only after all eight lookups returned a view; a root that is not a
      // ConstraintLayout still fails the cast here with a ClassCastException.
      return new FragmentAcceptJobSimplePickupDropoffBinding((ConstraintLayout) rootView,
          acceptButton, allocationInfoView, declineButton, dropOffAddressTextView,
          intermediateAddressesCount, journeyInfoTextView, pickupAddressTextView, stopsGroup);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, as getResourceName returns
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
